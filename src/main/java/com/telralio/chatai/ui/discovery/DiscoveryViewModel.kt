/*
 * Keeps the discovery screen's character list and its search-filtered view. getCharacters loads
 * characters through FirebaseFunctions in viewModelScope and stores the result in
 * originalCharactersList. A combine of that list with searchQuery writes the matching characters
 * into filteredCharacterList, and that flow only runs because init starts collecting it. A failed
 * load sets the source list to null, which the filter passes on as null, and sends a one-time
 * CharactersDownloadError event.
 */
package com.telralio.chatai.ui.discovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.FirebaseFunctions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DiscoveryViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * The buffered channel holds events sent while nobody is collecting. receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    sealed class Event {
        object CharactersDownloadError : Event()
    }


    private val originalCharactersList: MutableStateFlow<List<AiCharacter>?> = MutableStateFlow(emptyList())

    private val _filteredCharacterList: MutableStateFlow<List<AiCharacter>?> = MutableStateFlow(emptyList())
    val filteredCharacterList = _filteredCharacterList.asStateFlow()

    var searchQuery = MutableStateFlow("")

    private val charactersFilter = combine(
        originalCharactersList,
        searchQuery
    ) {
            originalCharacters, query ->
        if(originalCharacters == null) {
            _filteredCharacterList.value = null
        } else if (originalCharacters == _filteredCharacterList.value && query.isEmpty()) {
            // same list and no query: keep the current list
            return@combine
        } else if (query.isEmpty()) {
            // case with clear search query
            _filteredCharacterList.value = originalCharacters
        }
        else {
            // Matching is a case-insensitive substring test. For example, the query "an" keeps
            // "Anna" and "Stan" but drops "Bob".
            _filteredCharacterList.value = originalCharacters.filter {
                it.name.contains(query, ignoreCase = true)
            }
        }
    }


    init {
        getCharacters()
        viewModelScope.launch {
            // collecting keeps the combined filter flow running
            charactersFilter.collect()
        }
    }

    fun getCharacters() {
        // Checking the loading flag stops a second download from starting while one is still
        // running.
        if (isLoading.value) {

            // just return if loading
            return
        }

        // load
        _isLoading.value = true

        viewModelScope.launch {
            val list = FirebaseFunctions.getCharacters()
            _isLoading.value = false

            if (list != null) { // success
                originalCharactersList.value = list
            } else {  // fail after download
                originalCharactersList.value = null
                eventChannel.send(Event.CharactersDownloadError)
            }
        }
    }

}
