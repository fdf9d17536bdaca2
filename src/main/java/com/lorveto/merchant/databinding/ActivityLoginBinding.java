/*
 * Binds the seventeen views of the activity_login layout to public final fields, so login screen
 * code can read input fields, icons and buttons without searching the hierarchy. Either inflate
 * overload inflates the layout and forwards the root to bind, while bind can also be called alone
 * on a view that is already inflated. bind checks each id in a fixed order and throws as soon as
 * one is absent. A built instance therefore holds a non-null reference in every field, and those
 * references do not change afterwards.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clPhone;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivGatewayLogin;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPhoneIcon;

  @NonNull
  public final AppCompatImageView ivProtocol;

  @NonNull
  public final AppCompatImageView ivVerifyCodeIcon;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llSoftProtocol;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Declared as plain View, so only View members are usable without a cast, and any view class
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhone, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull AppCompatImageView ivGatewayLogin, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPhoneIcon, @NonNull AppCompatImageView ivProtocol,
      @NonNull AppCompatImageView ivVerifyCodeIcon, @NonNull LinearLayout llOtherLogin,
      @NonNull LinearLayout llSoftProtocol, @NonNull TextView tv86,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull ShapeTextView tvLogin,
      @NonNull TextView tvProtocol, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivGatewayLogin = ivGatewayLogin;
    this.ivLogo = ivLogo;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivProtocol = ivProtocol;
    this.ivVerifyCodeIcon = ivVerifyCodeIcon;
    this.llOtherLogin = llOtherLogin;
    this.llSoftProtocol = llSoftProtocol;
    this.tv86 = tv86;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no container layout params; the
    // caller adds getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain matching layout params, never attaching here;
    // attaching is a separate step so bind always receives the layout root. A true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical order of id, and that order decides which view is reported
    // when several are absent. Example: if both et_phone and v_line are missing, the et_phone
    // check breaks first, so id holds R.id.et_phone and v_line is never checked. Setting id before
    // each lookup is what lets the code after this block know which one failed.
    missingId: {
      id = R.id.cl_phone;
      ShapeConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ShapeConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_gateway_login;
      AppCompatImageView ivGatewayLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      AppCompatImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      AppCompatImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_icon;
      AppCompatImageView ivVerifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeIcon == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_soft_protocol;
      LinearLayout llSoftProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llSoftProtocol == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Only reached after all seventeen views were found; the cast fails with ClassCastException
      // when rootView is some other type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clPhone, clVerifyCode, etPhone,
          etVerifyCode, ivGatewayLogin, ivLogo, ivPhoneIcon, ivProtocol, ivVerifyCodeIcon,
          llOtherLogin, llSoftProtocol, tv86, tvGetVerifyCode, tvLogin, tvProtocol, vLine, vLine2);
    }
    // Runs only after a break; getResourceName turns the integer id into a readable name so the
    // NullPointerException says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
