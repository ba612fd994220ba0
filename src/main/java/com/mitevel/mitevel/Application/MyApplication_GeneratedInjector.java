/*
 * Declares an interface whose one method receives a MyApplication instance.
 */
package com.mitevel.mitevel.Application;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
