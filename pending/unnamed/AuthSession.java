/*
 * Keeps six untyped slots that each factory and method reads as different types, so a slot means
 * only what the code that filled it put there. ofScopes builds a session holding a context, an
 * ActionHandler and an "oauth2: " scope string, while getInstance lazily builds one shared session
 * from installer, version and holder data. The casts in fetchWithRetry fit an ofScopes session
 * after selectAccount has set name, and selectAccount fills the account slot that
 * createAccountPickerIntent preselects. build reads the same slots as device metrics and returns a
 * DeviceState.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.a_2;

import appinfo.RequestData;
import auth.AuthClient;
import auth.AuthException;
import client.ClientCallback;
import com.bumptech.glide.f_2;
import com.mitevel.mitevel.Repositories.ActionHandler;
import app.common2.HashCombiner;
import app.util3.DeviceState;
import retrofit2.v_2;
import timing.BackoffState;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AuthSession {
  public static volatile AuthSession instance;

  // These slots are shared by several uses; what each holds depends on the factory that filled it.
  public Object token;
  public Object context;
  public Object name;
  public Object accountHolder;
  public Object account;
  public Object backoff;

  public static AuthSession ofScopes(Context context, List scopes) {
    // isInvalid is true for a null list and for a list with no elements.
    boolean isInvalid = (scopes == null) || !scopes.iterator().hasNext();
    a_2.k(!isInvalid);

    // For scopes ["email", "profile"] the result is "oauth2: email profile".
    StringBuilder builder = new StringBuilder("oauth2: ");
    String separator = String.valueOf(' ');
    Iterator iterator = scopes.iterator();
    StringBuilder joined = new StringBuilder();
    // Space-separated scopes; a null scope throws
    if (iterator.hasNext()) {
      Object scope = iterator.next();
      joined.append(scope instanceof CharSequence ? (CharSequence) scope : scope.toString());
      while (iterator.hasNext()) {
        joined.append(separator);
        Object next = iterator.next();
        joined.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
      }
    }
    String scopeString = builder.append(joined.toString()).toString();
    AuthSession session = new AuthSession();
    session.accountHolder = new ActionHandler(context, 14);
    session.context = context;
    session.token = scopeString;
    return session;
  }

  /**
   * Double-checked locking on a volatile field: only the first call builds the session, and later
   * calls return it, ignoring their own arguments.
   */
  public static AuthSession getInstance(v_2 holder, Context context, ClientCallback clientCallback) {
      if(AuthSession.instance == null) {
          synchronized(AuthSession.class) {
              if(AuthSession.instance == null) {
                  DeviceFingerprint deviceFingerprint = DeviceFingerprint.helper.get(context);
                  String sampledRate2;
                  String request;

                  sampledRate2 = StringDecoder2.decodeString();
                  String temp = context.getPackageName();
                  request = null;
                  try {
                      // Below API 30 the installer package name is read directly; from 30 on, the
                      // initiating package comes from the install source info.
                      if (Build.VERSION.SDK_INT < 30) {
                          request = context.getPackageManager().getInstallerPackageName(temp);
                      } else {
                          request = context.getPackageManager().getInstallSourceInfo(temp).getInitiatingPackageName();
                      }
                  } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                  } catch (IllegalArgumentException illegalArgumentException) {}

                  String packageName = context.getPackageName();
                  // temp is reused here for the version name, which stays null if the package
                  // lookup fails.
                  temp = null;
                  try {
                      temp = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                  } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                  } catch (IllegalArgumentException illegalArgumentException) {}

                  RequestData requestData = new RequestData(context.getPackageName(), clientCallback, request, temp);
                  String serverKey = ((EmptyParcelB)holder.c).installationId;
                  AuthConfig authConfig = (AuthConfig)holder.d;

                  AuthSession authSession = new AuthSession();
                  authSession.token = serverKey;
                  authSession.context = authConfig;
                  authSession.name = sampledRate2;
                  authSession.accountHolder = requestData;
                  authSession.account = deviceFingerprint;
                  authSession.backoff = new f_2(2);
                  AuthSession.instance = authSession;
              }
          }
      }
      return AuthSession.instance;
  }

  /**
   * Reads the slots as metrics: name and accountHolder as Integer, context as Boolean, account and
   * backoff as Long, token as Double. Every slot except token must be non-null.
   */
  public DeviceState build() {
            String str = "";
            if((Integer)this.name == null) {
                str = " batteryVelocity";
            }
            if((Boolean)this.context == null) {
                str = str + " proximityOn";
            }
            if((Integer)this.accountHolder == null) {
                str = HashCombiner.join(str, " orientation");
            }
            if((Long)this.account == null) {
                str = HashCombiner.join(str, " ramUsed");
            }
            if((Long)this.backoff == null) {
                str = HashCombiner.join(str, " diskUsed");
            }
            // With only name and context null, the exception message is "Missing required
            // properties: batteryVelocity proximityOn".
            if(str.isEmpty()) {
                return new DeviceState((Double)this.token, (Integer)this.name, (Boolean)this.context, (Integer)this.accountHolder, (Long)this.account, (Long)this.backoff);
            }
            throw new IllegalStateException("Missing required properties:" + str);
      }

  /**
   * Returns the token from AuthClient.getToken, retrying on IOException with a growing, jittered
   * delay until a time limit is reached. AuthException is never retried.
   */
  public String fetchWithRetry() throws AuthException, IOException {
      BackoffState state;
      boolean retry;
      long sleepTime;

      // Restarts the interval and the 15-minute window on each call; with no backoff state, the
      // first IOException is rethrown at once.
      if (this.backoff != null) {
          BackoffState state_f = (BackoffState) this.backoff;

          state_f.intervalMillis = 500;

          state_f.startNanos = System.nanoTime();
      }

      while(true) {
          try {
              return AuthClient.getToken((Context)context, (String)name, (String)token);
          }
          catch (IOException ioException) {
              // received IOException try to backoff
              try {
                  if ((state = (BackoffState) this.backoff) != null) {
                      sleepTime = -1L;
                      // Retries stop once 900000 ms (15 minutes) have passed since the call
                      // started.
                      if ((System.nanoTime() - state.startNanos) / 1000000L <= 900000L) {
                          double random = Math.random();
                          double interval = state.intervalMillis;
                          double r0 = interval * 0.5;
                          double lower = interval - r0;
                          // The sleep is drawn from interval±50%: at 500 ms it is (501·random +
                          // 250), giving 250 to 750 ms. The interval then grows to 750, so the
                          // next sleep falls in 375 to 1125 ms.
                          int jittered = (int) ((r0 + interval - lower + 1.0) * random + lower);
                          // Growth stops once the interval reaches 40000 ms, after which it stays
                          // fixed at 60000 ms.
                          if (interval >= 60000 / 1.5){
                              state.intervalMillis = 60000;
                          } else {
                              state.intervalMillis = (int)(interval * 1.5);
                          }
                          sleepTime = jittered;
                      }

                      if (sleepTime == -1) {
                          retry = false;
                      } else {
                           Thread.sleep(sleepTime);
                           retry = true;
                       }

                      if (retry) {
                          continue;
                      }
                  }
                  throw ioException;
              }
              catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                    throw ioException;
              }
          }
      }
  }

  /**
   * Builds an Intent for the Google Play services account chooser, limited to "com.google"
   * accounts. It preselects the Account in the account slot (null selects nothing) and always
   * shows the prompt.
   */
  public Intent createAccountPickerIntent() {
      Account account = (Account) this.account;
      String[] allowableAccountTypes = {"com.google"};
      Intent intent = new Intent();
      intent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
      intent.setPackage("com.google.android.gms");
      intent.putExtra("allowableAccounts", (Serializable) null);
      intent.putExtra("allowableAccountTypes", allowableAccountTypes);
      intent.putExtra("addAccountOptions", (Bundle) null);
      intent.putExtra("selectedAccount", account);
      intent.putExtra("alwaysPromptForAccount", true);
      intent.putExtra("descriptionTextOverride", (String) null);
      intent.putExtra("authTokenType", (String) null);
      intent.putExtra("addAccountRequiredFeatures", (String[]) null);
      intent.putExtra("setGmsCoreAccount", false);
      intent.putExtra("overrideTheme", 0);
      intent.putExtra("overrideCustomTheme", 0);
      intent.putExtra("hostedDomainFilter", (String) null);
      return intent;
  }

  /**
   * Reads accounts through the AccountManager held by the ActionHandler in accountHolder, so the
   * session must come from ofScopes. accountName must be non-null whenever any "com.google"
   * account exists.
   */
  public void selectAccount(String accountName) {
      Account selectedAccount = null;
      Account[] accounts = ((AccountManager)((ActionHandler) this.accountHolder).target).getAccountsByType("com.google");

      for (Account account: accounts) {
          // Names must match exactly, and the first match wins.
          if (accountName.equals(account.name)) {
              selectedAccount = account;
              break;
          }
      }

      // When no account matches, both account and name are cleared to null, so fetchWithRetry
      // would pass a null account name.
      this.account = selectedAccount;
      if (selectedAccount == null) {
          this.name = null;
      } else {
          this.name = accountName;
      }
  }


}
