/*
 * Feeds a RecyclerView with the user's characters, followed by one trailing tile for adding a new
 * one. setCharacters wraps each character in a CharacterAdapterData tagged with a DataTypes value,
 * and assigning the list redraws everything. getItemViewType reports the tag's ordinal,
 * onCreateViewHolder maps that number back to one of two holder classes, and onBindViewHolder
 * fills the holder. Taps go through ClickListener, which forwards them to the three lambdas the
 * caller supplies.
 */
package com.telralio.chatai.ui.addedCharacters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.MainActivity
import com.telralio.chatai.R
import com.telralio.chatai.databinding.ItemAddNewCharacterBinding
import com.telralio.chatai.databinding.ItemPrivateAiCharacterBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.PublishState

class AddedCharactersAdapter(private val clickListener: ClickListener):
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Always replaced as a whole list and never changed in place, so the setter's full refresh is
	 * the only update path.
	 */
	private var data = listOf<CharacterAdapterData>()
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	/**
	 * The ordinals serve as RecyclerView view type numbers, so reordering these constants changes
	 * the numbers that both getItemViewType and onCreateViewHolder rely on.
	 */
	enum class DataTypes {
		CHARACTER,
		ADD_NEW_CHARACTER
	}

	/**
	 * character is null only for the ADD_NEW_CHARACTER entry.
	 */
	data class CharacterAdapterData(val character: AiCharacter?, val dataType: DataTypes)

	/**
	 * Example: two characters give three entries (CHARACTER, CHARACTER, ADD_NEW_CHARACTER), and an
	 * empty list gives only the add tile.
	 */
	fun setCharacters(characters: List<AiCharacter>) {
		// The list always ends with an "add new character" item
		data = characters.map { character -> CharacterAdapterData(character, DataTypes.CHARACTER) }.toMutableList().also { list ->
			list.add(CharacterAdapterData(null, DataTypes.ADD_NEW_CHARACTER))
		}
	}

	class ClickListener(
		val characterClickListener: (character: AiCharacter) -> Unit,
		val editCharacterClickListener: (data: AiCharacter) -> Unit,
		val addNewClickListener: () -> Unit
	) {
		fun onCharacterClick(data: AiCharacter) = characterClickListener(data)
		fun onEditClick(data: AiCharacter) = editCharacterClickListener(data)
		fun onAddNewClick() = addNewClickListener()
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The holder class was chosen from this position's view type, so each branch reads the
		// entry that holder kind expects.
		when (holder) {
			is CharacterViewHolder -> holder.bind(data[position].character)
			is AddNewCharacterViewHolder -> holder.bind()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Example: the add tile's ordinal 1 gives AddNewCharacterViewHolder, and any unrecognised
		// number also falls back to that holder.
		return if (viewType == DataTypes.CHARACTER.ordinal) {
			CharacterViewHolder.from(parent, clickListener)
		} else if (viewType == DataTypes.ADD_NEW_CHARACTER.ordinal) {
			AddNewCharacterViewHolder.from(parent, clickListener)
		} else {
			AddNewCharacterViewHolder.from(parent, clickListener)
		}
	}

	override fun getItemViewType(position: Int): Int {
		return data[position].dataType.ordinal
	}

	override fun getItemCount(): Int {
		return data.size
	}

	class CharacterViewHolder private constructor(
		private val binding: ItemPrivateAiCharacterBinding,
		private val clickListener: ClickListener
	): RecyclerView.ViewHolder(binding.root) {

		/**
		 * The guard keeps the null character of the add entry from reaching the field reads below.
		 */
		fun bind(character: AiCharacter?) {
			if (character == null) return
			binding.tvTitle.text = character.name
			binding.tvTotalMessages.text = character.totalMessageSent.toString()
			GlideDownloader.downloadPrivateCharacter(binding.ivAvatar, character.id, character.updatedDate)
			// Listeners are set again on every bind because holders are recycled, so a tap reports
			// the character bound right now.
			binding.root.setOnClickListener {
				clickListener.onCharacterClick(character)
			}
			binding.ivEdit.setOnClickListener {
				clickListener.onEditClick(character)
			}
			// The card is made visible again first because a recycled holder may have been hidden
			// by an earlier bind. If no activity context comes back, this block is skipped and the
			// card keeps its earlier tint and visibility.
			MainActivity.requireActivityListener?.invoke()?.applicationContext?.let { ctx ->
				binding.cardPublishState.visibility = View.VISIBLE
				// A publish state outside these four, including null, hides the card.
				when (character.publishState) {
					PublishState.Published -> binding.cardPublishState.setBackgroundTintList(ColorStateList.valueOf(ctx.getColor(R.color.character_published)))
					PublishState.Private -> binding.cardPublishState.setBackgroundTintList(ColorStateList.valueOf(ctx.getColor(R.color.character_private)))
					PublishState.InReview -> binding.cardPublishState.setBackgroundTintList(ColorStateList.valueOf(ctx.getColor(R.color.character_in_review)))
					PublishState.Rejected -> binding.cardPublishState.setBackgroundTintList(ColorStateList.valueOf(ctx.getColor(R.color.character_rejected)))
					else -> binding.cardPublishState.visibility = View.GONE
				}
			}
			// The label is set even when the colouring block was skipped; a null state gives null
			// text.
			binding.tvPublishState.text = character.publishState?.toString()
		}

		companion object {
			/**
			 * attachToRoot is false because RecyclerView adds the row view itself.
			 */
			fun from(parent: ViewGroup, clickListener: ClickListener): CharacterViewHolder {
				return CharacterViewHolder(
					ItemPrivateAiCharacterBinding.inflate(
						LayoutInflater.from(parent.context), parent, false
					),
					clickListener
				)
			}
		}
	}

	class AddNewCharacterViewHolder private constructor(
		private val binding: ItemAddNewCharacterBinding,
		private val clickListener: ClickListener
	): RecyclerView.ViewHolder(binding.root) {

		/**
		 * The add tile shows no data, so binding only sets its click.
		 */
		fun bind() {
			binding.root.setOnClickListener {
				clickListener.onAddNewClick()
			}
		}

		companion object {
			fun from(parent: ViewGroup, clickListener: ClickListener): AddNewCharacterViewHolder {
				return AddNewCharacterViewHolder(
					ItemAddNewCharacterBinding.inflate(
						LayoutInflater.from(parent.context), parent, false
					),
					clickListener
				)
			}
		}
	}
}
