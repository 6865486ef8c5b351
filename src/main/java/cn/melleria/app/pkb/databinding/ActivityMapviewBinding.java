/*
 * Binds the activity_mapview layout, a RelativeLayout root holding a close ImageButton and a Baidu
 * MapView, to typed fields. inflate creates the tree without attaching it, adds it to parent if
 * asked, and then calls bind. bind looks up the close button before the map view. It throws,
 * naming the first absent id, instead of returning a binding with a missing field.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.baidu.mapapi.map.MapView;

public final class ActivityMapviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageBtnMapViewClose;

  @NonNull
  public final MapView mapViewCheckLocation;

  private ActivityMapviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageBtnMapViewClose, @NonNull MapView mapViewCheckLocation) {
    this.rootView = rootView;
    this.imageBtnMapViewClose = imageBtnMapViewClose;
    this.mapViewCheckLocation = mapViewCheckLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageBtn_mapViewClose;
      ImageButton imageBtnMapViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnMapViewClose == null) {
        break missingId;
      }

      id = R.id.mapView_checkLocation;
      MapView mapViewCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewCheckLocation == null) {
        break missingId;
      }

      // Built only after both ids were found. The cast throws a ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityMapviewBinding((RelativeLayout) rootView, imageBtnMapViewClose,
          mapViewCheckLocation);
    }
    // Turns the int id into its full resource name. For example, when only the map view is absent,
    // id holds mapView_checkLocation, and the message ends in
    // cn.melleria.app.pkb:id/mapView_checkLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
