/*
 * Declares one method that performs member injection into a given SMS verification activity.
 */
package com.mitevel.mitevel.Activities.sms;

public interface SMSVerificationRedesignActivity_GeneratedInjector {
  void injectSMSVerificationRedesignActivity(
      SMSVerificationRedesignActivity SMSVerificationRedesignActivity);
}
