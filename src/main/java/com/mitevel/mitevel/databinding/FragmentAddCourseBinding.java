/*
 * Binds the fragment_add_course layout, whose root is a CoordinatorLayout with department and
 * number inputs, a clear icon, a payment container and two included sub-layouts. Those two
 * sub-layouts are exposed as nested binding objects rather than views: bind finds each included
 * root by id and passes it to that binding's own bind. inflate creates the view tree and delegates
 * to bind. bind throws with the first missing id of this layout, and any exception from a nested
 * bind propagates unchanged.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

@SuppressWarnings("ALL")
public final class FragmentAddCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view; it was built by GrayToolbarBinding.bind on the view with id
   * add_course_appbar_layout.
   */
  @NonNull
  public final GrayToolbarBinding addCourseAppbarLayout;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout addCourseParent;

  @NonNull
  public final IconTextView clearNumberInput;

  @NonNull
  public final FrameLayout departmentContainer;

  @NonNull
  public final TextView departmentInput;

  @NonNull
  public final FrameLayout numberContainer;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final LinearLayout paymentContainer;

  /**
   * A nested binding built from the view with id submit_button_layout.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding submitButtonLayout;

  /**
   * Private; arguments arrive from bind already null-checked, with the nested bindings in place of
   * their views.
   */
  private FragmentAddCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GrayToolbarBinding addCourseAppbarLayout,
      @NonNull CoordinatorLayout addCourseParent, @NonNull IconTextView clearNumberInput,
      @NonNull FrameLayout departmentContainer, @NonNull TextView departmentInput,
      @NonNull FrameLayout numberContainer, @NonNull EditText numberInput,
      @NonNull LinearLayout paymentContainer,
      @NonNull PrimaryMagentaButtonBinding submitButtonLayout) {
    this.rootView = rootView;
    this.addCourseAppbarLayout = addCourseAppbarLayout;
    this.addCourseParent = addCourseParent;
    this.clearNumberInput = clearNumberInput;
    this.departmentContainer = departmentContainer;
    this.departmentInput = departmentInput;
    this.numberContainer = numberContainer;
    this.numberInput = numberInput;
    this.paymentContainer = paymentContainer;
    this.submitButtonLayout = submitButtonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; the view is added afterwards so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCourseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id naming the absent view; success returns from inside the
    // block.
    missingId: {
      id = R.id.add_course_appbar_layout;
      // Fetched as a plain View because only its nested binding is stored, not the view itself.
      View addCourseAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCourseAppbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it surfaces ahead
      // of any later missing id in this layout.
      GrayToolbarBinding binding_addCourseAppbarLayout = GrayToolbarBinding.bind(addCourseAppbarLayout);

      // No lookup is needed because the root always exists; the cast fails with ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout addCourseParent = (CoordinatorLayout) rootView;

      id = R.id.clear_number_input;
      IconTextView clearNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (clearNumberInput == null) {
        break missingId;
      }

      id = R.id.department_container;
      FrameLayout departmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentContainer == null) {
        break missingId;
      }

      id = R.id.department_input;
      TextView departmentInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentInput == null) {
        break missingId;
      }

      id = R.id.number_container;
      FrameLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.number_input;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      // As with the toolbar, the included root is checked for null here before it is passed to its
      // binding's bind.
      View submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_submitButtonLayout = PrimaryMagentaButtonBinding.bind(submitButtonLayout);

      // Reached only when every lookup and both nested binds succeeded.
      return new FragmentAddCourseBinding((CoordinatorLayout) rootView,
          binding_addCourseAppbarLayout, addCourseParent, clearNumberInput, departmentContainer,
          departmentInput, numberContainer, numberInput, paymentContainer,
          binding_submitButtonLayout);
    }
    // For example, without number_input the message ends in id/number_input. A failure inside a
    // nested bind never reaches this line, because that exception is thrown straight out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
