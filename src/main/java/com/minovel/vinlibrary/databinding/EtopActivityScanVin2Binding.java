/*
 * Holds typed references to the views of the etop_activity_scan_vin2 layout. Its root is a
 * RelativeLayout holding a camera view, a scan rectangle, scan line images, flashlight controls,
 * two seek bars and several text views. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up every child by id and builds the binding only when all are found.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.minovel.vinlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovel.view.VinCameraView2;
import com.minovel.view.VinScanRectView;
import com.minovel.view.arcseekbar.view.ArcSeekBar;
import com.minovel.vinlibrary.R;

public final class EtopActivityScanVin2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aevsIvFlashlight;

  @NonNull
  public final ImageView aevsIvhScanline;

  @NonNull
  public final ImageView aevsIvvScanline;

  @NonNull
  public final LinearLayout aevsLlFlashlight;

  @NonNull
  public final TextView aevsTvCue;

  @NonNull
  public final VinCameraView2 aevsVinCameraview;

  @NonNull
  public final VinScanRectView aevsVsrvRectview;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final FrameLayout flRootRecord;

  @NonNull
  public final ImageView icVinCardRecord;

  @NonNull
  public final SeekBar stepSeekBar;

  @NonNull
  public final TextView textViewEtopScanTimeTag;

  @NonNull
  public final TextView tvOcrResult;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTipsRecord;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged in the matching final field.
   */
  private EtopActivityScanVin2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aevsIvFlashlight, @NonNull ImageView aevsIvhScanline,
      @NonNull ImageView aevsIvvScanline, @NonNull LinearLayout aevsLlFlashlight,
      @NonNull TextView aevsTvCue, @NonNull VinCameraView2 aevsVinCameraview,
      @NonNull VinScanRectView aevsVsrvRectview, @NonNull ArcSeekBar arcSeekBar,
      @NonNull FrameLayout flRootRecord, @NonNull ImageView icVinCardRecord,
      @NonNull SeekBar stepSeekBar, @NonNull TextView textViewEtopScanTimeTag,
      @NonNull TextView tvOcrResult, @NonNull TextView tvScale, @NonNull TextView tvStep,
      @NonNull TextView tvTarget, @NonNull TextView tvTipsRecord) {
    this.rootView = rootView;
    this.aevsIvFlashlight = aevsIvFlashlight;
    this.aevsIvhScanline = aevsIvhScanline;
    this.aevsIvvScanline = aevsIvvScanline;
    this.aevsLlFlashlight = aevsLlFlashlight;
    this.aevsTvCue = aevsTvCue;
    this.aevsVinCameraview = aevsVinCameraview;
    this.aevsVsrvRectview = aevsVsrvRectview;
    this.arcSeekBar = arcSeekBar;
    this.flRootRecord = flRootRecord;
    this.icVinCardRecord = icVinCardRecord;
    this.stepSeekBar = stepSeekBar;
    this.textViewEtopScanTimeTag = textViewEtopScanTimeTag;
    this.tvOcrResult = tvOcrResult;
    this.tvScale = tvScale;
    this.tvStep = tvStep;
    this.tvTarget = tvTarget;
    this.tvTipsRecord = tvTipsRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, the same as calling the three-argument overload with null and
   * false.
   */
  @NonNull
  public static EtopActivityScanVin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtopActivityScanVin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout parameters
    // without attaching twice. With attachToParent true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.etop_activity_scan_vin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing only the earliest in this
   * sequence is reported. For example, if both tv_step and tv_target are absent, the message names
   * tv_step alone.
   */
  @NonNull
  public static EtopActivityScanVin2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.aevs_iv_flashlight;
      // The result type is inferred from the assignment target, so a view found under this id but
      // of another class fails with ClassCastException here rather than yielding null.
      ImageView aevsIvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (aevsIvFlashlight == null) {
        break missingId;
      }

      id = R.id.aevs_ivh_scanline;
      ImageView aevsIvhScanline = ViewBindings.findChildViewById(rootView, id);
      if (aevsIvhScanline == null) {
        break missingId;
      }

      id = R.id.aevs_ivv_scanline;
      ImageView aevsIvvScanline = ViewBindings.findChildViewById(rootView, id);
      if (aevsIvvScanline == null) {
        break missingId;
      }

      id = R.id.aevs_ll_flashlight;
      LinearLayout aevsLlFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (aevsLlFlashlight == null) {
        break missingId;
      }

      id = R.id.aevs_tv_cue;
      TextView aevsTvCue = ViewBindings.findChildViewById(rootView, id);
      if (aevsTvCue == null) {
        break missingId;
      }

      id = R.id.aevs_vin_cameraview;
      // VinCameraView2 is a project view class; because the field is typed directly, callers need
      // no cast to reach its own methods.
      VinCameraView2 aevsVinCameraview = ViewBindings.findChildViewById(rootView, id);
      if (aevsVinCameraview == null) {
        break missingId;
      }

      id = R.id.aevs_vsrv_rectview;
      VinScanRectView aevsVsrvRectview = ViewBindings.findChildViewById(rootView, id);
      if (aevsVsrvRectview == null) {
        break missingId;
      }

      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.fl_root_record;
      FrameLayout flRootRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRootRecord == null) {
        break missingId;
      }

      id = R.id.ic_vin_card_record;
      ImageView icVinCardRecord = ViewBindings.findChildViewById(rootView, id);
      if (icVinCardRecord == null) {
        break missingId;
      }

      id = R.id.stepSeekBar;
      SeekBar stepSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stepSeekBar == null) {
        break missingId;
      }

      id = R.id.textView_etopScan_timeTag;
      TextView textViewEtopScanTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewEtopScanTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_ocr_result;
      TextView tvOcrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrResult == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_tips_record;
      TextView tvTipsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecord == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new EtopActivityScanVin2Binding((RelativeLayout) rootView, aevsIvFlashlight,
          aevsIvhScanline, aevsIvvScanline, aevsLlFlashlight, aevsTvCue, aevsVinCameraview,
          aevsVsrvRectview, arcSeekBar, flRootRecord, icVinCardRecord, stepSeekBar,
          textViewEtopScanTimeTag, tvOcrResult, tvScale, tvStep, tvTarget, tvTipsRecord);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name instead of by a bare integer. It throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
