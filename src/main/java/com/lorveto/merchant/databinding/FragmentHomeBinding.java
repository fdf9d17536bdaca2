/*
 * Binds the views of the fragment_home layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Control runs from either inflate overload into bind. bind
 * looks up each required child by its R.id, and only when every lookup succeeds does it call the
 * private constructor that stores the references. getRoot then hands back the layout's top-level
 * ConstraintLayout. The references are assigned once and never changed, so an instance stays tied
 * to the one view tree it was built from. A layout that lacks any expected id makes bind throw
 * instead of yielding an object.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;
import com.lorveto.merchant.widget.NumberAnimTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and has no public constructor, so instances come only from inflate or bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is the same object that was passed to bind,
   * cast at construction, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and annotated NonNull, and that promise holds because bind returns
   * nothing until each lookup has found a view.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final AppCompatImageView ivNewComment;

  @NonNull
  public final AppCompatImageView ivNewCommentNumberTips;

  @NonNull
  public final AppCompatImageView ivOrderMoney;

  @NonNull
  public final AppCompatImageView ivOrderMoneyTips;

  @NonNull
  public final AppCompatImageView ivOrderNumber;

  @NonNull
  public final AppCompatImageView ivOrderNumberTips;

  @NonNull
  public final AppCompatImageView ivStoreStatus;

  @NonNull
  public final AppCompatImageView ivVerificationMoney;

  @NonNull
  public final AppCompatImageView ivVerificationMoneyTips;

  @NonNull
  public final AppCompatImageView ivVerificationNumber;

  @NonNull
  public final AppCompatImageView ivVerificationNumberTips;

  @NonNull
  public final AppCompatImageView ivVisit;

  @NonNull
  public final AppCompatImageView ivVisitNumberTips;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayoutCompat llCustomizeDate;

  /**
   * ShapeLinearLayout and ShapeTextView come from the com.hjq.shape library. bind assigns them
   * from findChildViewById, so the view under each id must be of that class or a subclass, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llDate;

  @NonNull
  public final LinearLayout llReturnMoney;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final ShapeLinearLayout llStoreStatus;

  @NonNull
  public final TextView tvDataRange;

  @NonNull
  public final ShapeTextView tvEndDate;

  /**
   * Six fields use the project's NumberAnimTextView: tvNewComment, tvOrderMoney, tvOrderNumber,
   * tvVerificationMoney, tvVerificationNumber and tvVisitNumber. The remaining text fields are
   * plain TextView or ShapeTextView.
   */
  @NonNull
  public final NumberAnimTextView tvNewComment;

  @NonNull
  public final TextView tvNewCommentNumberText;

  @NonNull
  public final TextView tvNewCommentSeq;

  @NonNull
  public final TextView tvNewCommentUnit;

  /**
   * Each NumberAnimTextView shares a name stem with its companion TextViews; for example,
   * tvOrderMoney goes with tvOrderMoneySeq, tvOrderMoneyText and tvOrderMoneyUnit. tvNewComment
   * differs, since its text companion is named tvNewCommentNumberText.
   */
  @NonNull
  public final NumberAnimTextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneySeq;

  @NonNull
  public final TextView tvOrderMoneyText;

  @NonNull
  public final TextView tvOrderMoneyUnit;

  @NonNull
  public final NumberAnimTextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberSeq;

  @NonNull
  public final TextView tvOrderNumberText;

  @NonNull
  public final TextView tvOrderNumberUnit;

  @NonNull
  public final ShapeTextView tvStartDate;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final NumberAnimTextView tvVerificationMoney;

  @NonNull
  public final TextView tvVerificationMoneySeq;

  @NonNull
  public final TextView tvVerificationMoneyText;

  @NonNull
  public final TextView tvVerificationMoneyUnit;

  @NonNull
  public final NumberAnimTextView tvVerificationNumber;

  @NonNull
  public final TextView tvVerificationNumberSeq;

  @NonNull
  public final TextView tvVerificationNumberText;

  @NonNull
  public final TextView tvVerificationNumberUnit;

  @NonNull
  public final NumberAnimTextView tvVisitNumber;

  @NonNull
  public final TextView tvVisitNumberSeq;

  @NonNull
  public final TextView tvVisitNumberText;

  @NonNull
  public final TextView tvVisitNumberUnit;

  /**
   * Takes the root followed by every child reference, in the same order as the field declarations.
   * bind passes them positionally, and many parameters share TextView or AppCompatImageView as
   * their type. Swapping two of them would therefore still compile and silently wire a field to
   * the wrong view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull AppCompatImageView ivArrowDate,
      @NonNull AppCompatImageView ivNewComment, @NonNull AppCompatImageView ivNewCommentNumberTips,
      @NonNull AppCompatImageView ivOrderMoney, @NonNull AppCompatImageView ivOrderMoneyTips,
      @NonNull AppCompatImageView ivOrderNumber, @NonNull AppCompatImageView ivOrderNumberTips,
      @NonNull AppCompatImageView ivStoreStatus, @NonNull AppCompatImageView ivVerificationMoney,
      @NonNull AppCompatImageView ivVerificationMoneyTips,
      @NonNull AppCompatImageView ivVerificationNumber,
      @NonNull AppCompatImageView ivVerificationNumberTips, @NonNull AppCompatImageView ivVisit,
      @NonNull AppCompatImageView ivVisitNumberTips, @NonNull LinearLayout llComment,
      @NonNull LinearLayoutCompat llCustomizeDate, @NonNull ShapeLinearLayout llDate,
      @NonNull LinearLayout llReturnMoney, @NonNull LinearLayout llScanCode,
      @NonNull ShapeLinearLayout llStoreStatus, @NonNull TextView tvDataRange,
      @NonNull ShapeTextView tvEndDate, @NonNull NumberAnimTextView tvNewComment,
      @NonNull TextView tvNewCommentNumberText, @NonNull TextView tvNewCommentSeq,
      @NonNull TextView tvNewCommentUnit, @NonNull NumberAnimTextView tvOrderMoney,
      @NonNull TextView tvOrderMoneySeq, @NonNull TextView tvOrderMoneyText,
      @NonNull TextView tvOrderMoneyUnit, @NonNull NumberAnimTextView tvOrderNumber,
      @NonNull TextView tvOrderNumberSeq, @NonNull TextView tvOrderNumberText,
      @NonNull TextView tvOrderNumberUnit, @NonNull ShapeTextView tvStartDate,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreStatus, @NonNull TextView tvTo,
      @NonNull NumberAnimTextView tvVerificationMoney, @NonNull TextView tvVerificationMoneySeq,
      @NonNull TextView tvVerificationMoneyText, @NonNull TextView tvVerificationMoneyUnit,
      @NonNull NumberAnimTextView tvVerificationNumber, @NonNull TextView tvVerificationNumberSeq,
      @NonNull TextView tvVerificationNumberText, @NonNull TextView tvVerificationNumberUnit,
      @NonNull NumberAnimTextView tvVisitNumber, @NonNull TextView tvVisitNumberSeq,
      @NonNull TextView tvVisitNumberText, @NonNull TextView tvVisitNumberUnit) {
    // Plain assignments with no checks: non-nullness is established in bind before this point,
    // which is why the constructor stays private.
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivArrowDate = ivArrowDate;
    this.ivNewComment = ivNewComment;
    this.ivNewCommentNumberTips = ivNewCommentNumberTips;
    this.ivOrderMoney = ivOrderMoney;
    this.ivOrderMoneyTips = ivOrderMoneyTips;
    this.ivOrderNumber = ivOrderNumber;
    this.ivOrderNumberTips = ivOrderNumberTips;
    this.ivStoreStatus = ivStoreStatus;
    this.ivVerificationMoney = ivVerificationMoney;
    this.ivVerificationMoneyTips = ivVerificationMoneyTips;
    this.ivVerificationNumber = ivVerificationNumber;
    this.ivVerificationNumberTips = ivVerificationNumberTips;
    this.ivVisit = ivVisit;
    this.ivVisitNumberTips = ivVisitNumberTips;
    this.llComment = llComment;
    this.llCustomizeDate = llCustomizeDate;
    this.llDate = llDate;
    this.llReturnMoney = llReturnMoney;
    this.llScanCode = llScanCode;
    this.llStoreStatus = llStoreStatus;
    this.tvDataRange = tvDataRange;
    this.tvEndDate = tvEndDate;
    this.tvNewComment = tvNewComment;
    this.tvNewCommentNumberText = tvNewCommentNumberText;
    this.tvNewCommentSeq = tvNewCommentSeq;
    this.tvNewCommentUnit = tvNewCommentUnit;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneySeq = tvOrderMoneySeq;
    this.tvOrderMoneyText = tvOrderMoneyText;
    this.tvOrderMoneyUnit = tvOrderMoneyUnit;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberSeq = tvOrderNumberSeq;
    this.tvOrderNumberText = tvOrderNumberText;
    this.tvOrderNumberUnit = tvOrderNumberUnit;
    this.tvStartDate = tvStartDate;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvTo = tvTo;
    this.tvVerificationMoney = tvVerificationMoney;
    this.tvVerificationMoneySeq = tvVerificationMoneySeq;
    this.tvVerificationMoneyText = tvVerificationMoneyText;
    this.tvVerificationMoneyUnit = tvVerificationMoneyUnit;
    this.tvVerificationNumber = tvVerificationNumber;
    this.tvVerificationNumberSeq = tvVerificationNumberSeq;
    this.tvVerificationNumberText = tvVerificationNumberText;
    this.tvVerificationNumberUnit = tvVerificationNumberUnit;
    this.tvVisitNumber = tvVisitNumber;
    this.tvVisitNumberSeq = tvVisitNumberSeq;
    this.tvVisitNumberText = tvVisitNumberText;
    this.tvVisitNumberUnit = tvVisitNumberUnit;
  }

  /**
   * Narrows ViewBinding.getRoot from View to ConstraintLayout, so callers need no cast; it returns
   * the stored root without any lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has nothing
   * to generate LayoutParams from, so layout_ attributes declared on the root element of the XML
   * are dropped.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater.inflate
    // returns the parent rather than the inflated root, so bind would search the wrong view and
    // the ConstraintLayout cast could fail. Passing parent still lets the inflater build
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view; addView
    // without an index appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails and bind throws, the inflated view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view. ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, not rootView itself, and returns null when
   * rootView is not a ViewGroup. In that case the very first lookup fails and the error names
   * cl_title_bar.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block with its id.
    int id;
    // The labeled block is the single exit for every failure. Each break skips the remaining
    // lookups and the return, and lands on the code after the block. At that point id still holds
    // the value assigned just before the failed lookup.
    missingId: {
      // Lookups run in alphabetical order of their id names, so when several views are missing,
      // the first in that order is the one reported. For example, with both iv_visit and tv_to
      // absent, the message names iv_visit.
      id = R.id.cl_title_bar;
      // The local's declared type fixes the generic result type. If the view under this id exists
      // but is not a ConstraintLayout, the implicit cast throws ClassCastException here rather
      // than the NullPointerException below.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_date;
      AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDate == null) {
        break missingId;
      }

      id = R.id.iv_new_comment;
      AppCompatImageView ivNewComment = ViewBindings.findChildViewById(rootView, id);
      if (ivNewComment == null) {
        break missingId;
      }

      id = R.id.iv_new_comment_number_tips;
      AppCompatImageView ivNewCommentNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCommentNumberTips == null) {
        break missingId;
      }

      id = R.id.iv_order_money;
      AppCompatImageView ivOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMoney == null) {
        break missingId;
      }

      id = R.id.iv_order_money_tips;
      AppCompatImageView ivOrderMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMoneyTips == null) {
        break missingId;
      }

      id = R.id.iv_order_number;
      AppCompatImageView ivOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNumber == null) {
        break missingId;
      }

      id = R.id.iv_order_number_tips;
      AppCompatImageView ivOrderNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNumberTips == null) {
        break missingId;
      }

      id = R.id.iv_store_status;
      AppCompatImageView ivStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStatus == null) {
        break missingId;
      }

      id = R.id.iv_verification_money;
      AppCompatImageView ivVerificationMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationMoney == null) {
        break missingId;
      }

      id = R.id.iv_verification_money_tips;
      AppCompatImageView ivVerificationMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationMoneyTips == null) {
        break missingId;
      }

      id = R.id.iv_verification_number;
      AppCompatImageView ivVerificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationNumber == null) {
        break missingId;
      }

      id = R.id.iv_verification_number_tips;
      AppCompatImageView ivVerificationNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationNumberTips == null) {
        break missingId;
      }

      id = R.id.iv_visit;
      AppCompatImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.iv_visit_number_tips;
      AppCompatImageView ivVisitNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitNumberTips == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // LinearLayoutCompat does not extend LinearLayout, so the view under ll_customize_date must
      // be that androidx class or a subclass of it, unlike ll_comment just above.
      id = R.id.ll_customize_date;
      LinearLayoutCompat llCustomizeDate = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizeDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ShapeLinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_return_money;
      LinearLayout llReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (llReturnMoney == null) {
        break missingId;
      }

      id = R.id.ll_scan_code;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.ll_store_status;
      ShapeLinearLayout llStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_data_range;
      TextView tvDataRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRange == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      ShapeTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_new_comment;
      NumberAnimTextView tvNewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComment == null) {
        break missingId;
      }

      id = R.id.tv_new_comment_number_text;
      TextView tvNewCommentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommentNumberText == null) {
        break missingId;
      }

      id = R.id.tv_new_comment_seq;
      TextView tvNewCommentSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommentSeq == null) {
        break missingId;
      }

      id = R.id.tv_new_comment_unit;
      TextView tvNewCommentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommentUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      NumberAnimTextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money_seq;
      TextView tvOrderMoneySeq = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneySeq == null) {
        break missingId;
      }

      id = R.id.tv_order_money_text;
      TextView tvOrderMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_order_money_unit;
      TextView tvOrderMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberAnimTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_seq;
      TextView tvOrderNumberSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberSeq == null) {
        break missingId;
      }

      id = R.id.tv_order_number_text;
      TextView tvOrderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_order_number_unit;
      TextView tvOrderNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      ShapeTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_verification_money;
      NumberAnimTextView tvVerificationMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoney == null) {
        break missingId;
      }

      id = R.id.tv_verification_money_seq;
      TextView tvVerificationMoneySeq = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoneySeq == null) {
        break missingId;
      }

      id = R.id.tv_verification_money_text;
      TextView tvVerificationMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_verification_money_unit;
      TextView tvVerificationMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_verification_number;
      NumberAnimTextView tvVerificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNumber == null) {
        break missingId;
      }

      id = R.id.tv_verification_number_seq;
      TextView tvVerificationNumberSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNumberSeq == null) {
        break missingId;
      }

      id = R.id.tv_verification_number_text;
      TextView tvVerificationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNumberText == null) {
        break missingId;
      }

      id = R.id.tv_verification_number_unit;
      TextView tvVerificationNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_visit_number;
      NumberAnimTextView tvVisitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumber == null) {
        break missingId;
      }

      id = R.id.tv_visit_number_seq;
      TextView tvVisitNumberSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumberSeq == null) {
        break missingId;
      }

      id = R.id.tv_visit_number_text;
      TextView tvVisitNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumberText == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and control falls through to the
      // return.
      id = R.id.tv_visit_number_unit;
      TextView tvVisitNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumberUnit == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. So a ViewGroup root that holds every
      // child but is not a ConstraintLayout surfaces as ClassCastException rather than the
      // missing-view error, and no instance is created.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clTitleBar, ivArrowDate,
          ivNewComment, ivNewCommentNumberTips, ivOrderMoney, ivOrderMoneyTips, ivOrderNumber,
          ivOrderNumberTips, ivStoreStatus, ivVerificationMoney, ivVerificationMoneyTips,
          ivVerificationNumber, ivVerificationNumberTips, ivVisit, ivVisitNumberTips, llComment,
          llCustomizeDate, llDate, llReturnMoney, llScanCode, llStoreStatus, tvDataRange, tvEndDate,
          tvNewComment, tvNewCommentNumberText, tvNewCommentSeq, tvNewCommentUnit, tvOrderMoney,
          tvOrderMoneySeq, tvOrderMoneyText, tvOrderMoneyUnit, tvOrderNumber, tvOrderNumberSeq,
          tvOrderNumberText, tvOrderNumberUnit, tvStartDate, tvStoreName, tvStoreStatus, tvTo,
          tvVerificationMoney, tvVerificationMoneySeq, tvVerificationMoneyText,
          tvVerificationMoneyUnit, tvVerificationNumber, tvVerificationNumberSeq,
          tvVerificationNumberText, tvVerificationNumberUnit, tvVisitNumber, tvVisitNumberSeq,
          tvVisitNumberText, tvVisitNumberUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, for example "Missing required view with ID:
    // com.lorveto.merchant:id/tv_to" when the tv_to lookup fails. NullPointerException is thrown
    // rather than returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
