/*
 * Declares the method a dependency component implements to inject members into a
 * RelatedTextBookSolutionsTabFragment.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

public interface RelatedTextBookSolutionsTabFragment_GeneratedInjector {
  void injectRelatedTextBookSolutionsTabFragment(
      RelatedTextBookSolutionsTabFragment relatedTextBookSolutionsTabFragment);
}
