/*
 * Reacts to login and signup state updates for LoginSignUpActivity, with kind fixing which family
 * the event is cast to: 0 for ScreenState, 1 for LoadState and anything else for TypedState.
 * Loading states show a progress message. Failure states hide loading and show text from
 * errorMessageFor. Success states pass the token to onLoginSuccess. A successful signup feeds the
 * new email and password back through createAccount in login mode. Subtypes not listed are
 * ignored, and an event of the wrong family throws on the cast.
 */
package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.LoadState
import com.mitevel.mitevel.ViewModels.LoadingState
import com.mitevel.mitevel.ViewModels.LoadingTypeState
import com.mitevel.mitevel.ViewModels.LoginFailed
import com.mitevel.mitevel.ViewModels.LoginFailedState
import com.mitevel.mitevel.ViewModels.LoginLoadingState
import com.mitevel.mitevel.ViewModels.LoginSuccessState
import com.mitevel.mitevel.ViewModels.LoginSuccessWithTypeState
import com.mitevel.mitevel.ViewModels.ScreenState
import com.mitevel.mitevel.ViewModels.SignUpFailedState
import com.mitevel.mitevel.ViewModels.SignUpSuccessState
import com.mitevel.mitevel.ViewModels.TypedState
import com.facebook.login.LoginManager

// kind selects which state stream this handler observes
class LoginEventHandler(private val activity: LoginSignUpActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(eventObject: Any?) {
        when (kind) {
            0 -> {
                val event = eventObject as ScreenState
                when (event) {

                    is LoadingState -> {
                        activity.showMessage(activity.getString(R.string.logging_in))
                    }

                    is LoginFailed -> {
                        // Login failures also clear any Facebook login session and report the
                        // error code and message through logLoginApiError.
                        LoginManager.getInstance().logOut()
                        LoginSignUpActivity.logLoginApiError(
                            event.errorCode,
                            event.errorMessage
                        )
                        val errorMessage = event.errorMessage
                        activity.showError(activity.errorMessageFor(errorMessage))
                        activity.hideLoading()
                    }

                    is LoginSuccessWithTypeState -> {
                        val type = event.type
                        // Stores the event's type on the view model before handing the token on;
                        // unlike kind 1, this success path also hides loading.
                        activity.loginViewModel().setRegularLoginLoadingMode = event.type
                        activity.onLoginSuccess(event.oauthToken)
                        activity.hideLoading()
                    }
                }

            }

            1 -> {
                val event = eventObject as LoadState
                when (event) {

                    is LoginSuccessState -> {
                        val data = event.oauthToken
                        activity.onLoginSuccess(data)
                    }

                    is LoginFailedState -> {
                        // This branch handles failure the same way as the kind 0 branch, except
                        // that loading is hidden before the error is shown.
                        LoginManager.getInstance().logOut()
                        LoginSignUpActivity.logLoginApiError(
                            event.errorCode,
                            event.errorMessage
                        )
                        activity.hideLoading()
                        val message = event.errorMessage
                        activity.showError(activity.errorMessageFor(message))
                    }

                    is LoginLoadingState -> {
                        activity.showMessage(activity.getString(R.string.logging_in))
                    }
                }
            }

            else -> {
                // Any kind other than 0 or 1, such as 2, reaches this branch.
                val event = eventObject as TypedState
                when (event) {

                    is LoadingTypeState -> {
                        activity.showMessage(activity.getString(R.string.signup_loading))

                    }

                    is SignUpFailedState -> {
                        activity.hideLoading()
                        val errorMessage = event.errorMessage
                        activity.showError(
                            activity.errorMessageFor(
                                errorMessage
                            )
                        )
                    }

                    is SignUpSuccessState -> {
                        val email = event.email
                        val password = event.password
                        // Source "login" with an empty school turns the just-created credentials
                        // into a login request.
                        activity.createAccount("login", email, password, "")

                    }
                }
            }
        }
    }
}
