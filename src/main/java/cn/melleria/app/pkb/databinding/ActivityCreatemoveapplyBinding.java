/*
 * Binds the views of the activity_createmoveapply layout to typed, final fields, so calling code
 * reaches each child without doing its own id lookups. Callers start at one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or they call bind directly on a
 * view tree that already holds this layout. bind looks up every required child by id in a fixed
 * order, wraps the included navigation view in its own binding, and only then calls the private
 * constructor. An instance therefore exists only when all forty children were found. A missing
 * child stops the lookups at once and surfaces as a NullPointerException naming the first id that
 * failed.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * 新建调拨申请窗口控件绑定类
 */
public final class ActivityCreatemoveapplyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as LinearLayout because bind casts the view it was given
     * to that class; getRoot returns this same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonCreateMoveApplySelBank;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelBrand;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelCurrentWareh;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelDestWareh;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelMoveDate;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelMoveType;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelMoveUsage;
    @NonNull
    public final LinearLayout buttonCreateMoveApplySelPtlShop;
    /**
     * The only EditText among the bound views; every other text field here is a TextView.
     */
    @NonNull
    public final EditText editTextCreateMoveApplyRemark;
    /**
     * Eight ImageViews whose names pair them with the eight selection rows through a Right suffix;
     * bind treats them as required exactly like the rows themselves.
     */
    @NonNull
    public final ImageView imageViewCreateMoveApplyBankNameRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyBrandNameRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyCurrentWarehRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyDestWarehRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyMoveDateRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyMoveTypeRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyMoveUsageRight;
    @NonNull
    public final ImageView imageViewCreateMoveApplyPtlShopNameRight;
    /**
     * Holds a nested binding rather than a View. bind finds the included view by id and passes it
     * to BgNavigationBinding.bind, so the children of that included layout are reached through
     * this field, not through fields of this class.
     */
    @NonNull
    public final BgNavigationBinding navigationCreateMoveApply;
    /**
     * Bound like every other child: it is searched for among all descendants of the root, not only
     * among its direct children.
     */
    @NonNull
    public final ScrollView scrollviewCreateMoveApply;
    /**
     * Nineteen TextViews follow. Each of the eight selection rows has a plain one and one with a
     * Left suffix, the plain one first in each pair, and three more are named for enable, total
     * and used limits.
     */
    @NonNull
    public final TextView textViewCreateMoveApplyBankName;
    @NonNull
    public final TextView textViewCreateMoveApplyBankNameLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyBrandName;
    @NonNull
    public final TextView textViewCreateMoveApplyBrandNameLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyCurrentWareh;
    @NonNull
    public final TextView textViewCreateMoveApplyCurrentWarehLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyDestWareh;
    @NonNull
    public final TextView textViewCreateMoveApplyDestWarehLeft;
    /**
     * Fields follow the alphabetical order of their names, which is why EnableLimit sits between
     * the DestWareh and MoveDate pairs while TotalLimit and UsedLimit come at the end of the
     * TextViews.
     */
    @NonNull
    public final TextView textViewCreateMoveApplyEnableLimit;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveDate;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveDateLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveType;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveTypeLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveUsage;
    @NonNull
    public final TextView textViewCreateMoveApplyMoveUsageLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyPtlShopName;
    @NonNull
    public final TextView textViewCreateMoveApplyPtlShopNameLeft;
    @NonNull
    public final TextView textViewCreateMoveApplyTotalLimit;
    @NonNull
    public final TextView textViewCreateMoveApplyUsedLimit;
    /**
     * Two LinearLayouts with a view prefix instead of button. Like every other field they are
     * required, so a layout without them cannot be bound at all.
     */
    @NonNull
    public final LinearLayout viewCreateMoveApplyBgBottomView;
    @NonNull
    public final LinearLayout viewCreateMoveApplyBgDestWareh;

    /**
     * Private, so bind is the only way to build an instance, and the check that all children were
     * found cannot be skipped. Parameters are positional and many share a type. Swapping two
     * LinearLayout or TextView arguments here or in bind would still compile but would wire the
     * wrong views to fields. The parameter list mirrors the field order, so a mismatch shows when
     * the two lists are compared.
     */
    private ActivityCreatemoveapplyBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout buttonCreateMoveApplySelBank,
                                           @NonNull LinearLayout buttonCreateMoveApplySelBrand,
                                           @NonNull LinearLayout buttonCreateMoveApplySelCurrentWareh,
                                           @NonNull LinearLayout buttonCreateMoveApplySelDestWareh,
                                           @NonNull LinearLayout buttonCreateMoveApplySelMoveDate,
                                           @NonNull LinearLayout buttonCreateMoveApplySelMoveType,
                                           @NonNull LinearLayout buttonCreateMoveApplySelMoveUsage,
                                           @NonNull LinearLayout buttonCreateMoveApplySelPtlShop,
                                           @NonNull EditText editTextCreateMoveApplyRemark,
                                           @NonNull ImageView imageViewCreateMoveApplyBankNameRight,
                                           @NonNull ImageView imageViewCreateMoveApplyBrandNameRight,
                                           @NonNull ImageView imageViewCreateMoveApplyCurrentWarehRight,
                                           @NonNull ImageView imageViewCreateMoveApplyDestWarehRight,
                                           @NonNull ImageView imageViewCreateMoveApplyMoveDateRight,
                                           @NonNull ImageView imageViewCreateMoveApplyMoveTypeRight,
                                           @NonNull ImageView imageViewCreateMoveApplyMoveUsageRight,
                                           @NonNull ImageView imageViewCreateMoveApplyPtlShopNameRight,
                                           @NonNull BgNavigationBinding navigationCreateMoveApply,
                                           @NonNull ScrollView scrollviewCreateMoveApply,
                                           @NonNull TextView textViewCreateMoveApplyBankName,
                                           @NonNull TextView textViewCreateMoveApplyBankNameLeft,
                                           @NonNull TextView textViewCreateMoveApplyBrandName,
                                           @NonNull TextView textViewCreateMoveApplyBrandNameLeft,
                                           @NonNull TextView textViewCreateMoveApplyCurrentWareh,
                                           @NonNull TextView textViewCreateMoveApplyCurrentWarehLeft,
                                           @NonNull TextView textViewCreateMoveApplyDestWareh,
                                           @NonNull TextView textViewCreateMoveApplyDestWarehLeft,
                                           @NonNull TextView textViewCreateMoveApplyEnableLimit,
                                           @NonNull TextView textViewCreateMoveApplyMoveDate,
                                           @NonNull TextView textViewCreateMoveApplyMoveDateLeft,
                                           @NonNull TextView textViewCreateMoveApplyMoveType,
                                           @NonNull TextView textViewCreateMoveApplyMoveTypeLeft,
                                           @NonNull TextView textViewCreateMoveApplyMoveUsage,
                                           @NonNull TextView textViewCreateMoveApplyMoveUsageLeft,
                                           @NonNull TextView textViewCreateMoveApplyPtlShopName,
                                           @NonNull TextView textViewCreateMoveApplyPtlShopNameLeft,
                                           @NonNull TextView textViewCreateMoveApplyTotalLimit,
                                           @NonNull TextView textViewCreateMoveApplyUsedLimit,
                                           @NonNull LinearLayout viewCreateMoveApplyBgBottomView,
                                           @NonNull LinearLayout viewCreateMoveApplyBgDestWareh) {
        // Plain reference assignments with no checks; the non-null guarantee rests entirely on
        // bind having tested each value before this call.
        this.rootView = rootView;
        this.buttonCreateMoveApplySelBank = buttonCreateMoveApplySelBank;
        this.buttonCreateMoveApplySelBrand = buttonCreateMoveApplySelBrand;
        this.buttonCreateMoveApplySelCurrentWareh = buttonCreateMoveApplySelCurrentWareh;
        this.buttonCreateMoveApplySelDestWareh = buttonCreateMoveApplySelDestWareh;
        this.buttonCreateMoveApplySelMoveDate = buttonCreateMoveApplySelMoveDate;
        this.buttonCreateMoveApplySelMoveType = buttonCreateMoveApplySelMoveType;
        this.buttonCreateMoveApplySelMoveUsage = buttonCreateMoveApplySelMoveUsage;
        this.buttonCreateMoveApplySelPtlShop = buttonCreateMoveApplySelPtlShop;
        this.editTextCreateMoveApplyRemark = editTextCreateMoveApplyRemark;
        this.imageViewCreateMoveApplyBankNameRight = imageViewCreateMoveApplyBankNameRight;
        this.imageViewCreateMoveApplyBrandNameRight = imageViewCreateMoveApplyBrandNameRight;
        this.imageViewCreateMoveApplyCurrentWarehRight = imageViewCreateMoveApplyCurrentWarehRight;
        this.imageViewCreateMoveApplyDestWarehRight = imageViewCreateMoveApplyDestWarehRight;
        this.imageViewCreateMoveApplyMoveDateRight = imageViewCreateMoveApplyMoveDateRight;
        this.imageViewCreateMoveApplyMoveTypeRight = imageViewCreateMoveApplyMoveTypeRight;
        this.imageViewCreateMoveApplyMoveUsageRight = imageViewCreateMoveApplyMoveUsageRight;
        this.imageViewCreateMoveApplyPtlShopNameRight = imageViewCreateMoveApplyPtlShopNameRight;
        this.navigationCreateMoveApply = navigationCreateMoveApply;
        this.scrollviewCreateMoveApply = scrollviewCreateMoveApply;
        this.textViewCreateMoveApplyBankName = textViewCreateMoveApplyBankName;
        this.textViewCreateMoveApplyBankNameLeft = textViewCreateMoveApplyBankNameLeft;
        this.textViewCreateMoveApplyBrandName = textViewCreateMoveApplyBrandName;
        this.textViewCreateMoveApplyBrandNameLeft = textViewCreateMoveApplyBrandNameLeft;
        this.textViewCreateMoveApplyCurrentWareh = textViewCreateMoveApplyCurrentWareh;
        this.textViewCreateMoveApplyCurrentWarehLeft = textViewCreateMoveApplyCurrentWarehLeft;
        this.textViewCreateMoveApplyDestWareh = textViewCreateMoveApplyDestWareh;
        this.textViewCreateMoveApplyDestWarehLeft = textViewCreateMoveApplyDestWarehLeft;
        this.textViewCreateMoveApplyEnableLimit = textViewCreateMoveApplyEnableLimit;
        this.textViewCreateMoveApplyMoveDate = textViewCreateMoveApplyMoveDate;
        this.textViewCreateMoveApplyMoveDateLeft = textViewCreateMoveApplyMoveDateLeft;
        this.textViewCreateMoveApplyMoveType = textViewCreateMoveApplyMoveType;
        this.textViewCreateMoveApplyMoveTypeLeft = textViewCreateMoveApplyMoveTypeLeft;
        this.textViewCreateMoveApplyMoveUsage = textViewCreateMoveApplyMoveUsage;
        this.textViewCreateMoveApplyMoveUsageLeft = textViewCreateMoveApplyMoveUsageLeft;
        this.textViewCreateMoveApplyPtlShopName = textViewCreateMoveApplyPtlShopName;
        this.textViewCreateMoveApplyPtlShopNameLeft = textViewCreateMoveApplyPtlShopNameLeft;
        this.textViewCreateMoveApplyTotalLimit = textViewCreateMoveApplyTotalLimit;
        this.textViewCreateMoveApplyUsedLimit = textViewCreateMoveApplyUsedLimit;
        this.viewCreateMoveApplyBgBottomView = viewCreateMoveApplyBgBottomView;
        this.viewCreateMoveApplyBgDestWareh = viewCreateMoveApplyBgDestWareh;
    }

    /**
     * Satisfies ViewBinding and returns the stored root, the same view bind received, narrowed to
     * LinearLayout by the covariant return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for when no parent is known. With a null parent, LayoutInflater cannot build layout
     * params for the root, so layout_ attributes on the layout's root element, such as width,
     * height and margins, are not applied.
     */
    @NonNull
    public static ActivityCreatemoveapplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes false because there is no parent to add to; with true, the three-argument form
        // would call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatemoveapplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the call
        // returns the layout's own root rather than parent. parent is still passed so
        // LayoutInflater can create matching layout params from the root element's layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_createmoveapply, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, a null parent makes
        // addView throw a NullPointerException, so that combination needs a real ViewGroup.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even though the root is
        // already attached to parent at that point.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains this layout's children, not only one produced by
     * inflate, but the root itself must be a LinearLayout for the final cast. Lookups run in the
     * listed order and the first null jumps to the error path, so a call reports at most one
     * missing id.
     */
    @NonNull
    public static ActivityCreatemoveapplyBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // The labeled block works as a forward jump. Each failed lookup breaks out to the code
        // after the block, while full success returns from inside it, so control reaches the throw
        // only on failure.
        missingId:
        {
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. Its generic result is cast to the declared local type on assignment, so a
            // view of the wrong class throws ClassCastException here instead of taking the
            // missing-id path.
            id = R.id.button_createMoveApply_selBank;
            LinearLayout buttonCreateMoveApplySelBank = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelBank == null) {
                break missingId;
            }

            // Each step sets id before the lookup, and that order is what lets the error message
            // name this step's id and not the previous one.
            id = R.id.button_createMoveApply_selBrand;
            LinearLayout buttonCreateMoveApplySelBrand = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelBrand == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selCurrentWareh;
            LinearLayout buttonCreateMoveApplySelCurrentWareh = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelCurrentWareh == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selDestWareh;
            LinearLayout buttonCreateMoveApplySelDestWareh = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelDestWareh == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selMoveDate;
            LinearLayout buttonCreateMoveApplySelMoveDate = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelMoveDate == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selMoveType;
            LinearLayout buttonCreateMoveApplySelMoveType = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelMoveType == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selMoveUsage;
            LinearLayout buttonCreateMoveApplySelMoveUsage = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelMoveUsage == null) {
                break missingId;
            }

            id = R.id.button_createMoveApply_selPtlShop;
            LinearLayout buttonCreateMoveApplySelPtlShop = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateMoveApplySelPtlShop == null) {
                break missingId;
            }

            // Worked case: if both this remark field and the scroll view were absent, the break
            // here leaves id as the remark id. The exception then names
            // editText_createMoveApply_remark, and the scroll view's absence stays unreported
            // until this one is restored.
            id = R.id.editText_createMoveApply_remark;
            EditText editTextCreateMoveApplyRemark = ViewBindings.findChildViewById(rootView, id);
            if (editTextCreateMoveApplyRemark == null) {
                break missingId;
            }

            // ImageView lookups follow the same row order as the buttons above: bank, brand,
            // current warehouse, dest warehouse, move date, move type, move usage, ptlShopName.
            id = R.id.imageView_createMoveApply_bankNameRight;
            ImageView imageViewCreateMoveApplyBankNameRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyBankNameRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_brandNameRight;
            ImageView imageViewCreateMoveApplyBrandNameRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyBrandNameRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_currentWarehRight;
            ImageView imageViewCreateMoveApplyCurrentWarehRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyCurrentWarehRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_destWarehRight;
            ImageView imageViewCreateMoveApplyDestWarehRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyDestWarehRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_moveDateRight;
            ImageView imageViewCreateMoveApplyMoveDateRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyMoveDateRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_moveTypeRight;
            ImageView imageViewCreateMoveApplyMoveTypeRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyMoveTypeRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_moveUsageRight;
            ImageView imageViewCreateMoveApplyMoveUsageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyMoveUsageRight == null) {
                break missingId;
            }

            id = R.id.imageView_createMoveApply_ptlShopNameRight;
            ImageView imageViewCreateMoveApplyPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCreateMoveApplyPtlShopNameRight == null) {
                break missingId;
            }

            // Looked up as a plain View because only the included layout's root is needed; typed
            // access comes from BgNavigationBinding on the next step.
            id = R.id.navigation_createMoveApply;
            View navigationCreateMoveApply = ViewBindings.findChildViewById(rootView, id);
            if (navigationCreateMoveApply == null) {
                break missingId;
            }
            // The nested binding is built only after the null test, so an absent include is
            // reported by this method as navigation_createMoveApply rather than being passed on as
            // null.
            BgNavigationBinding binding_navigationCreateMoveApply = BgNavigationBinding.bind(navigationCreateMoveApply);

            // findChildViewById goes through nested containers, so children placed inside this
            // ScrollView are found from the root just as well as direct children.
            id = R.id.scrollview_createMoveApply;
            ScrollView scrollviewCreateMoveApply = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewCreateMoveApply == null) {
                break missingId;
            }

            // TextView lookups start here and keep the field order: for each row the plain name
            // comes before its Left partner, with the three limit views placed among them by name.
            id = R.id.textView_createMoveApply_bankName;
            TextView textViewCreateMoveApplyBankName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyBankName == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_bankNameLeft;
            TextView textViewCreateMoveApplyBankNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyBankNameLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_brandName;
            TextView textViewCreateMoveApplyBrandName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyBrandName == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_brandNameLeft;
            TextView textViewCreateMoveApplyBrandNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyBrandNameLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_currentWareh;
            TextView textViewCreateMoveApplyCurrentWareh = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyCurrentWareh == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_currentWarehLeft;
            TextView textViewCreateMoveApplyCurrentWarehLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyCurrentWarehLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_destWareh;
            TextView textViewCreateMoveApplyDestWareh = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyDestWareh == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_destWarehLeft;
            TextView textViewCreateMoveApplyDestWarehLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyDestWarehLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_enableLimit;
            TextView textViewCreateMoveApplyEnableLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyEnableLimit == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveDate;
            TextView textViewCreateMoveApplyMoveDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveDate == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveDateLeft;
            TextView textViewCreateMoveApplyMoveDateLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveDateLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveType;
            TextView textViewCreateMoveApplyMoveType = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveType == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveTypeLeft;
            TextView textViewCreateMoveApplyMoveTypeLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveTypeLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveUsage;
            TextView textViewCreateMoveApplyMoveUsage = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveUsage == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_moveUsageLeft;
            TextView textViewCreateMoveApplyMoveUsageLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyMoveUsageLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_ptlShopName;
            TextView textViewCreateMoveApplyPtlShopName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyPtlShopName == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_ptlShopNameLeft;
            TextView textViewCreateMoveApplyPtlShopNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyPtlShopNameLeft == null) {
                break missingId;
            }

            id = R.id.textView_createMoveApply_totalLimit;
            TextView textViewCreateMoveApplyTotalLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyTotalLimit == null) {
                break missingId;
            }

            // Last TextView lookup; after it only the two background LinearLayouts remain before
            // construction.
            id = R.id.textView_createMoveApply_usedLimit;
            TextView textViewCreateMoveApplyUsedLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateMoveApplyUsedLimit == null) {
                break missingId;
            }

            // Worked case: a layout missing only the two background views reports
            // view_createMoveApply_bgBottomView, because that lookup precedes bgDestWareh.
            id = R.id.view_createMoveApply_bgBottomView;
            LinearLayout viewCreateMoveApplyBgBottomView = ViewBindings.findChildViewById(rootView, id);
            if (viewCreateMoveApplyBgBottomView == null) {
                break missingId;
            }

            // Final lookup; once it passes, the cast below is the only step left that can fail.
            id = R.id.view_createMoveApply_bgDestWareh;
            LinearLayout viewCreateMoveApplyBgDestWareh = ViewBindings.findChildViewById(rootView, id);
            if (viewCreateMoveApplyBgDestWareh == null) {
                break missingId;
            }

            // Reached only when all forty lookups succeeded. The root is cast to LinearLayout only
            // now, so a root of another class with all children present throws ClassCastException
            // here, while one that also lacks a child gets the missing-id error first. The nested
            // binding, not the raw navigation view, goes in the nineteenth argument, counting the
            // root.
            return new ActivityCreatemoveapplyBinding((LinearLayout) rootView, buttonCreateMoveApplySelBank,
                    buttonCreateMoveApplySelBrand, buttonCreateMoveApplySelCurrentWareh, buttonCreateMoveApplySelDestWareh,
                    buttonCreateMoveApplySelMoveDate, buttonCreateMoveApplySelMoveType, buttonCreateMoveApplySelMoveUsage,
                    buttonCreateMoveApplySelPtlShop, editTextCreateMoveApplyRemark, imageViewCreateMoveApplyBankNameRight,
                    imageViewCreateMoveApplyBrandNameRight, imageViewCreateMoveApplyCurrentWarehRight, imageViewCreateMoveApplyDestWarehRight,
                    imageViewCreateMoveApplyMoveDateRight, imageViewCreateMoveApplyMoveTypeRight, imageViewCreateMoveApplyMoveUsageRight,
                    imageViewCreateMoveApplyPtlShopNameRight, binding_navigationCreateMoveApply, scrollviewCreateMoveApply,
                    textViewCreateMoveApplyBankName, textViewCreateMoveApplyBankNameLeft, textViewCreateMoveApplyBrandName,
                    textViewCreateMoveApplyBrandNameLeft, textViewCreateMoveApplyCurrentWareh, textViewCreateMoveApplyCurrentWarehLeft,
                    textViewCreateMoveApplyDestWareh, textViewCreateMoveApplyDestWarehLeft, textViewCreateMoveApplyEnableLimit,
                    textViewCreateMoveApplyMoveDate, textViewCreateMoveApplyMoveDateLeft, textViewCreateMoveApplyMoveType,
                    textViewCreateMoveApplyMoveTypeLeft, textViewCreateMoveApplyMoveUsage, textViewCreateMoveApplyMoveUsageLeft,
                    textViewCreateMoveApplyPtlShopName, textViewCreateMoveApplyPtlShopNameLeft, textViewCreateMoveApplyTotalLimit,
                    textViewCreateMoveApplyUsedLimit, viewCreateMoveApplyBgBottomView, viewCreateMoveApplyBgDestWareh);
        }
        // Only reached after a break, so id holds the first id that failed. getResourceName
        // returns the full package:type/entry form, so for a failure at the first lookup the text
        // ends with :id/button_createMoveApply_selBank after the package part.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind or inflate never receive a partial
        // binding. concat joins the fixed prefix with the resource name into a single message for
        // the one failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
