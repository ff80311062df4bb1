/*
 * Gives typed access to the back button, title and WebView of the fragment_privacy_policy layout,
 * whose root must be a ConstraintLayout. The inflate overloads build the tree and pass its root to
 * bind, which finds the three children by ID in order and returns the binding, or throws naming
 * the first one it could not find.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final WebView webViewPrivacyPolicy;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull TextView tvPrivacyTitle,
      @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflate returns parent instead of the new root; a
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's ID; a missing
    // tvPrivacyTitle, for instance, means webViewPrivacyPolicy is never searched.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.webViewPrivacyPolicy;
      // A view with this ID that is not a WebView throws ClassCastException on assignment.
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast even when all children were
      // found.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, ibBack, tvPrivacyTitle, webViewPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
