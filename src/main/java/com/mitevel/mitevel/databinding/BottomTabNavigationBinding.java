/*
 * Binds the bottom_tab_navigation layout's LinearLayout root and sixteen child views to typed
 * fields. These are five tab containers, icon and text views, a bonusPresentIcon and a
 * CHBottomTabs view. Either inflate overload, or bind on an already inflated root, produces an
 * instance. bind finds all sixteen views in a fixed order before calling the private constructor,
 * so a built instance has no null field. The first missing view aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHBottomTabs;
import com.joanzapata.iconify.widget.IconTextView;

public final class BottomTabNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView bonusPresentIcon;

  /**
   * findChildViewById returns its result through an unchecked generic cast. If bottom_tabs in the
   * layout is not a CHBottomTabs, the assignment in bind throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final CHBottomTabs bottomTabs;

  @NonNull
  public final IconTextView homeIcon;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final IconTextView libraryIcon;

  @NonNull
  public final TextView libraryText;

  @NonNull
  public final IconTextView plusIcon;

  @NonNull
  public final IconTextView profileIcon;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final IconTextView searchIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabLibrary;

  /**
   * Unlike the other four tab containers, which are LinearLayouts, this one is a FrameLayout, and
   * no text field goes with it.
   */
  @NonNull
  public final FrameLayout tabPlus;

  @NonNull
  public final LinearLayout tabProfile;

  @NonNull
  public final LinearLayout tabSearch;

  /**
   * Parameters follow the alphabetical order of the field names, matching the single call in bind.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but would
   * bind the wrong views.
   */
  private BottomTabNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView bonusPresentIcon, @NonNull CHBottomTabs bottomTabs,
      @NonNull IconTextView homeIcon, @NonNull TextView homeText, @NonNull IconTextView libraryIcon,
      @NonNull TextView libraryText, @NonNull IconTextView plusIcon,
      @NonNull IconTextView profileIcon, @NonNull TextView profileText,
      @NonNull IconTextView searchIcon, @NonNull TextView searchText, @NonNull LinearLayout tabHome,
      @NonNull LinearLayout tabLibrary, @NonNull FrameLayout tabPlus,
      @NonNull LinearLayout tabProfile, @NonNull LinearLayout tabSearch) {
    this.rootView = rootView;
    this.bonusPresentIcon = bonusPresentIcon;
    this.bottomTabs = bottomTabs;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.libraryIcon = libraryIcon;
    this.libraryText = libraryText;
    this.plusIcon = plusIcon;
    this.profileIcon = profileIcon;
    this.profileText = profileText;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.tabHome = tabHome;
    this.tabLibrary = tabLibrary;
    this.tabPlus = tabPlus;
    this.tabProfile = tabProfile;
    this.tabSearch = tabSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below, so a null
    // parent is valid only while attachToParent is false.
    View root = inflater.inflate(R.layout.bottom_tab_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in sequence, and the first null breaks out with id naming that view. For
    // example, if both home_text and tab_plus are absent, the error names home_text, because
    // home_text is checked earlier.
    missingId: {
      id = R.id.bonus_present_icon;
      IconTextView bonusPresentIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusPresentIcon == null) {
        break missingId;
      }

      id = R.id.bottom_tabs;
      CHBottomTabs bottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.home_icon;
      IconTextView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.library_icon;
      IconTextView libraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryIcon == null) {
        break missingId;
      }

      id = R.id.library_text;
      TextView libraryText = ViewBindings.findChildViewById(rootView, id);
      if (libraryText == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      IconTextView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      IconTextView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      IconTextView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_library;
      LinearLayout tabLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tabLibrary == null) {
        break missingId;
      }

      id = R.id.tab_plus;
      // Typed as FrameLayout to match the tabPlus field. A different view type under this ID fails
      // with ClassCastException at this assignment.
      FrameLayout tabPlus = ViewBindings.findChildViewById(rootView, id);
      if (tabPlus == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      LinearLayout tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tab_search;
      LinearLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout.
      return new BottomTabNavigationBinding((LinearLayout) rootView, bonusPresentIcon, bottomTabs,
          homeIcon, homeText, libraryIcon, libraryText, plusIcon, profileIcon, profileText,
          searchIcon, searchText, tabHome, tabLibrary, tabPlus, tabProfile, tabSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
