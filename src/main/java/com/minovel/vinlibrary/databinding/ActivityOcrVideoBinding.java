/*
 * Binds the activity_ocr_video layout, whose root is itself a TextureView. Both inflate overloads
 * create that view and pass it to bind, which exposes the same object as the root and as
 * textureView.
 */
package com.minovel.vinlibrary.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minovel.vinlibrary.R;

public final class ActivityOcrVideoBinding implements ViewBinding {
  @NonNull
  private final TextureView rootView;

  @NonNull
  public final TextureView textureView;

  private ActivityOcrVideoBinding(@NonNull TextureView rootView,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public TextureView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here without attaching. It is added manually
    // afterwards, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_ocr_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrVideoBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because the NonNull annotation is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly, so a root of any other view type throws
    // ClassCastException.
    TextureView textureView = (TextureView) rootView;

    return new ActivityOcrVideoBinding((TextureView) rootView, textureView);
  }
}
