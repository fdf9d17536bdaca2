/*
 * Holds typed references to the views of the activity_about_us layout under a ConstraintLayout
 * root: a title bar, eleven ConstraintLayout rows and two text views. Both inflate overloads pass
 * the inflated root to bind. bind looks up all fourteen child ids in a fixed order. If every view
 * is found it builds the binding; otherwise it throws on the first id that is absent. So no field
 * of a returned instance is ever null.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as the layout's ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each cl field is a ConstraintLayout row found under the root by its matching cl_ id; bind
   * ensures all eleven are non-null before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout clBusinessRule;

  @NonNull
  public final ConstraintLayout clLicence;

  @NonNull
  public final ConstraintLayout clManagement;

  @NonNull
  public final ConstraintLayout clMisinformation;

  @NonNull
  public final ConstraintLayout clPermissionDesc;

  @NonNull
  public final ConstraintLayout clPersonalInfoCollect;

  @NonNull
  public final ConstraintLayout clPersonalRights;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clProperty;

  @NonNull
  public final ConstraintLayout clUserProtocol;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * Found by the id title_bar, the same id that the other screen bindings in this package look up.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvRecord;

  /**
   * Arguments arrive in the order bind resolves them; the constructor only stores them and does no
   * checking of its own.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBusinessRule, @NonNull ConstraintLayout clLicence,
      @NonNull ConstraintLayout clManagement, @NonNull ConstraintLayout clMisinformation,
      @NonNull ConstraintLayout clPermissionDesc,
      @NonNull ConstraintLayout clPersonalInfoCollect,
      @NonNull ConstraintLayout clPersonalRights, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clProperty, @NonNull ConstraintLayout clUserProtocol,
      @NonNull ConstraintLayout clVersion, @NonNull TitleBar titleBar,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clBusinessRule = clBusinessRule;
    this.clLicence = clLicence;
    this.clManagement = clManagement;
    this.clMisinformation = clMisinformation;
    this.clPermissionDesc = clPermissionDesc;
    this.clPersonalInfoCollect = clPersonalInfoCollect;
    this.clPersonalRights = clPersonalRights;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clProperty = clProperty;
    this.clUserProtocol = clUserProtocol;
    this.clVersion = clVersion;
    this.titleBar = titleBar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is what
    // bind expects. Attaching is then done by addView, so parent must be non-null when
    // attachToParent is true or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run top to bottom. If both cl_licence and tv_record are absent, the error names
    // cl_licence, because id still holds the id that was being tried when the block is left.
    missingId: {
      id = R.id.cl_business_rule;
      ConstraintLayout clBusinessRule = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessRule == null) {
        break missingId;
      }

      id = R.id.cl_licence;
      ConstraintLayout clLicence = ViewBindings.findChildViewById(rootView, id);
      if (clLicence == null) {
        break missingId;
      }

      id = R.id.cl_management;
      ConstraintLayout clManagement = ViewBindings.findChildViewById(rootView, id);
      if (clManagement == null) {
        break missingId;
      }

      id = R.id.cl_misinformation;
      ConstraintLayout clMisinformation = ViewBindings.findChildViewById(rootView, id);
      if (clMisinformation == null) {
        break missingId;
      }

      id = R.id.cl_permission_desc;
      ConstraintLayout clPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionDesc == null) {
        break missingId;
      }

      id = R.id.cl_personal_info_collect;
      ConstraintLayout clPersonalInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfoCollect == null) {
        break missingId;
      }

      id = R.id.cl_personal_rights;
      ConstraintLayout clPersonalRights = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalRights == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_property;
      ConstraintLayout clProperty = ViewBindings.findChildViewById(rootView, id);
      if (clProperty == null) {
        break missingId;
      }

      id = R.id.cl_user_protocol;
      ConstraintLayout clUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clUserProtocol == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clBusinessRule, clLicence,
          clManagement, clMisinformation, clPermissionDesc, clPersonalInfoCollect,
          clPersonalRights, clPrivacyPolicy, clProperty, clUserProtocol, clVersion, titleBar,
          tvCurrentVersion, tvRecord);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message,
    // for example one ending in id/cl_version; it throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
