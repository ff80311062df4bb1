/*
 * Loads avatars into ImageViews with Glide, either from Firebase Storage references or from a
 * local Uri. A spinning progress drawable shows while loading, and the person drawable shows on
 * failure. The three character entry points differ only in which FirebaseFunctions reference they
 * pass to downloadCharacter. That shared method also ties Glide's cache entry to the character's
 * last-update time.
 */
package com.telralio.chatai.extentions

import android.net.Uri
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.telralio.chatai.R
import com.telralio.chatai.model.FirebaseFunctions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.Timestamp
import com.google.firebase.storage.StorageReference

class GlideDownloader {
    companion object {
        fun downloadPrivateCharacter (imageView: ImageView, characterID: String, lastUpdated: Timestamp?) {
            downloadCharacter(imageView, FirebaseFunctions.getPrivateCharacterAvatarRef(characterID), lastUpdated)
        }

        fun downloadPublicCharacter (imageView: ImageView, characterID: String, lastUpdated: Timestamp?) {
            downloadCharacter(imageView, FirebaseFunctions.getPublicCharacterAvatarRef(characterID), lastUpdated)
        }

        fun downloadAdminCharacter (imageView: ImageView, characterName: String, lastUpdated: Timestamp?) {
            downloadCharacter(imageView, FirebaseFunctions.getAdminCharacterAvatarRef(characterName), lastUpdated)
        }

        /**
         * The signature is lastUpdated's seconds, so a newer timestamp gives a different cache key
         * and Glide fetches the image again. When lastUpdated is null, the same fallback key is
         * used on every call for that reference.
         */
        private fun downloadCharacter (imageView: ImageView, ref: StorageReference, lastUpdated: Timestamp?) {
            // A new drawable is made for each call and started here so it animates as the
            // placeholder; stroke width and radius are in pixels.
            val circularProgress = CircularProgressDrawable(imageView.context)
            circularProgress.strokeWidth = 5f
            circularProgress.centerRadius = 30f
            circularProgress.start()
            Glide
                .with(imageView.context)
                .load(ref)
                .placeholder(circularProgress)
                .error(R.drawable.person)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .signature(ObjectKey(lastUpdated?.seconds ?: ""))
                .into(imageView)
        }

        /**
         * Uses the same placeholder, error image and 200 ms cross-fade as downloadCharacter but
         * adds no signature, so cache entries are told apart by the Uri alone.
         */
        fun downloadAvatar(imageView: ImageView, imageUri: Uri) {
            val circularProgress = CircularProgressDrawable(imageView.context)
            circularProgress.strokeWidth = 5f
            circularProgress.centerRadius = 30f
            circularProgress.start()
            Glide
                .with(imageView.context)
                .load(imageUri)
                .placeholder(circularProgress)
                .error(R.drawable.person)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(imageView)
        }
    }
}
