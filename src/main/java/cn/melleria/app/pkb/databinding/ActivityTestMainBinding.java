/*
 * Builds a typed holder for the views of the activity_test_main layout: a ConstraintLayout root,
 * twenty-three TextViews and a VideoView. Both inflate overloads inflate that layout and hand its
 * root to bind. bind takes the root itself as the main field, then looks up each TextView and
 * finally the VideoView by id, in field order. It returns a populated instance only when every
 * lookup succeeds; otherwise it throws with the name of the first missing id. All fields are final
 * and point into one view tree, whose root is also returned by getRoot().
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityTestMainBinding implements ViewBinding {
  /**
   * Set from the same cast of the bind argument as main, so getRoot() and main return the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it can never be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Each TextView field below is non-null after construction, because bind refuses to build an
   * instance while any of them is absent.
   */
  @NonNull
  public final TextView tvAddWater;

  @NonNull
  public final TextView tvAddWraning;

  @NonNull
  public final TextView tvApprVehiMove;

  @NonNull
  public final TextView tvBmw;

  @NonNull
  public final TextView tvBmwLocal;

  @NonNull
  public final TextView tvColCar;

  @NonNull
  public final TextView tvDailyCheck;

  @NonNull
  public final TextView tvDailyCheck2;

  @NonNull
  public final TextView tvFaceRegister;

  @NonNull
  public final TextView tvFaceXRegister;

  @NonNull
  public final TextView tvFileLength;

  @NonNull
  public final TextView tvInertialNavigation;

  @NonNull
  public final TextView tvOcrVideo;

  @NonNull
  public final TextView tvPathTest;

  @NonNull
  public final TextView tvPatrolVehiFeedback;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayWater;

  @NonNull
  public final TextView tvRool;

  @NonNull
  public final TextView tvSendMail;

  @NonNull
  public final TextView tvTestFor;

  @NonNull
  public final TextView tvTestOcrPath;

  @NonNull
  public final TextView tvTestOcrShowImgPath;

  @NonNull
  public final TextView tvViewAttachment;

  /**
   * Looked up last. If only this view is missing, all twenty-three text views were found, yet no
   * instance is built and the thrown message names R.id.videoView.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Takes twenty-six arguments in a fixed position order that must match the call in bind. Most
   * are TextViews, so swapping two arguments still compiles and silently binds the wrong views.
   */
  private ActivityTestMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull TextView tvAddWater, @NonNull TextView tvAddWraning,
      @NonNull TextView tvApprVehiMove, @NonNull TextView tvBmw, @NonNull TextView tvBmwLocal,
      @NonNull TextView tvColCar, @NonNull TextView tvDailyCheck, @NonNull TextView tvDailyCheck2,
      @NonNull TextView tvFaceRegister, @NonNull TextView tvFaceXRegister,
      @NonNull TextView tvFileLength, @NonNull TextView tvInertialNavigation,
      @NonNull TextView tvOcrVideo, @NonNull TextView tvPathTest,
      @NonNull TextView tvPatrolVehiFeedback, @NonNull TextView tvPlay,
      @NonNull TextView tvPlayWater, @NonNull TextView tvRool, @NonNull TextView tvSendMail,
      @NonNull TextView tvTestFor, @NonNull TextView tvTestOcrPath,
      @NonNull TextView tvTestOcrShowImgPath, @NonNull TextView tvViewAttachment,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.main = main;
    this.tvAddWater = tvAddWater;
    this.tvAddWraning = tvAddWraning;
    this.tvApprVehiMove = tvApprVehiMove;
    this.tvBmw = tvBmw;
    this.tvBmwLocal = tvBmwLocal;
    this.tvColCar = tvColCar;
    this.tvDailyCheck = tvDailyCheck;
    this.tvDailyCheck2 = tvDailyCheck2;
    this.tvFaceRegister = tvFaceRegister;
    this.tvFaceXRegister = tvFaceXRegister;
    this.tvFileLength = tvFileLength;
    this.tvInertialNavigation = tvInertialNavigation;
    this.tvOcrVideo = tvOcrVideo;
    this.tvPathTest = tvPathTest;
    this.tvPatrolVehiFeedback = tvPatrolVehiFeedback;
    this.tvPlay = tvPlay;
    this.tvPlayWater = tvPlayWater;
    this.tvRool = tvRool;
    this.tvSendMail = tvSendMail;
    this.tvTestFor = tvTestFor;
    this.tvTestOcrPath = tvTestOcrPath;
    this.tvTestOcrShowImgPath = tvTestOcrShowImgPath;
    this.tvViewAttachment = tvViewAttachment;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only shapes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block. The return inside is reached only
    // when nothing broke out.
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error. No break can occur before id
      // is set.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups stop at the first missing view; later ids are never checked. For example, if
      // tv_bmw is absent, the three views before it are found, the loop of checks breaks with id =
      // R.id.tv_bmw, and that name is reported.
      id = R.id.tv_add_water;
      TextView tvAddWater = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWater == null) {
        break missingId;
      }

      id = R.id.tv_add_wraning;
      TextView tvAddWraning = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWraning == null) {
        break missingId;
      }

      id = R.id.tv_appr_vehi_move;
      TextView tvApprVehiMove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprVehiMove == null) {
        break missingId;
      }

      id = R.id.tv_bmw;
      TextView tvBmw = ViewBindings.findChildViewById(rootView, id);
      if (tvBmw == null) {
        break missingId;
      }

      id = R.id.tv_bmw_local;
      TextView tvBmwLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvBmwLocal == null) {
        break missingId;
      }

      id = R.id.tv_col_car;
      TextView tvColCar = ViewBindings.findChildViewById(rootView, id);
      if (tvColCar == null) {
        break missingId;
      }

      id = R.id.tv_daily_check;
      TextView tvDailyCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheck == null) {
        break missingId;
      }

      id = R.id.tv_daily_check2;
      TextView tvDailyCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_face_register;
      TextView tvFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceRegister == null) {
        break missingId;
      }

      // Checked right after tv_face_register, so when both are missing only tv_face_register is
      // reported.
      id = R.id.tv_face_x_register;
      TextView tvFaceXRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceXRegister == null) {
        break missingId;
      }

      id = R.id.tv_file_length;
      TextView tvFileLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLength == null) {
        break missingId;
      }

      id = R.id.tv_inertial_navigation;
      TextView tvInertialNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvInertialNavigation == null) {
        break missingId;
      }

      id = R.id.tv_ocr_video;
      TextView tvOcrVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrVideo == null) {
        break missingId;
      }

      id = R.id.tv_path_test;
      TextView tvPathTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTest == null) {
        break missingId;
      }

      id = R.id.tv_patrol_vehi_feedback;
      TextView tvPatrolVehiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolVehiFeedback == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_water;
      TextView tvPlayWater = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayWater == null) {
        break missingId;
      }

      id = R.id.tv_rool;
      TextView tvRool = ViewBindings.findChildViewById(rootView, id);
      if (tvRool == null) {
        break missingId;
      }

      id = R.id.tv_send_mail;
      TextView tvSendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
        break missingId;
      }

      id = R.id.tv_test_for;
      TextView tvTestFor = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFor == null) {
        break missingId;
      }

      id = R.id.tv_test_ocr_path;
      TextView tvTestOcrPath = ViewBindings.findChildViewById(rootView, id);
      if (tvTestOcrPath == null) {
        break missingId;
      }

      id = R.id.tv_test_ocr_show_img_path;
      TextView tvTestOcrShowImgPath = ViewBindings.findChildViewById(rootView, id);
      if (tvTestOcrShowImgPath == null) {
        break missingId;
      }

      id = R.id.tv_view_attachment;
      TextView tvViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAttachment == null) {
        break missingId;
      }

      // The video view is found the same way as the text views. Its type comes from the declared
      // variable, since findChildViewById returns the requested view type.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. Since main came from the same cast,
      // both fields hold the same reference.
      return new ActivityTestMainBinding((ConstraintLayout) rootView, main, tvAddWater, tvAddWraning,
          tvApprVehiMove, tvBmw, tvBmwLocal, tvColCar, tvDailyCheck, tvDailyCheck2, tvFaceRegister,
          tvFaceXRegister, tvFileLength, tvInertialNavigation, tvOcrVideo, tvPathTest,
          tvPatrolVehiFeedback, tvPlay, tvPlayWater, tvRool, tvSendMail, tvTestFor,
          tvTestOcrPath, tvTestOcrShowImgPath, tvViewAttachment, videoView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into the package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the failing id is visible
    // without mapping numbers back to names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
