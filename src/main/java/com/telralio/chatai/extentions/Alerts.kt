/*
 * Builds Material alert dialogs with a localized error or success title, the given message and an
 * OK button. The null listener means OK only dismisses the dialog.
 */
package com.telralio.chatai.extentions

import android.content.Context
import com.telralio.chatai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class Alerts {
    companion object {
        /**
         * Returns the builder without showing it, so callers must call show().
         */
        fun errorAlert(description: String, context: Context): MaterialAlertDialogBuilder {
            return MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.global_error))
                .setMessage(description)
                .setPositiveButton(context.getString(R.string.global_ok), null)
        }
        fun successAlert(description: String, context: Context):MaterialAlertDialogBuilder {
            return MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.global_success))
                .setMessage(description)
                .setPositiveButton(context.getString(R.string.global_ok), null)

        }
    }
}
