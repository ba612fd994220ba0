package auth.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.camera.controller.OptionalRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.auth.n_2;

import java.util.ArrayList;

public final class AuthParcelCreator implements Parcelable.Creator {

    public final int kind;

    public AuthParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(kind) {
            case 0: {
                String id = null, idToken = null, email = null, displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null, obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null, familyName = null;
                long expirationTime = 0L;

                int end = n_2.d0(parcel);
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (readInt & 0xFFFF) {
                        case 1:
                            versionCode = n_2.X(parcel, readInt);
                            break;
                        case 2:
                            id = n_2.A(parcel, readInt);
                            break;
                        case 3:
                            idToken = n_2.A(parcel, readInt);
                            break;
                        case 4:
                            email = n_2.A(parcel, readInt);
                            break;
                        case 5:
                            displayName = n_2.A(parcel, readInt);
                            break;
                        case 6:
                            photoUrl = (Uri) n_2.z(parcel, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = n_2.A(parcel, readInt);
                            break;
                        case 8:
                            expirationTime = n_2.Y(parcel, readInt);
                            break;
                        case 9:
                            obfuscatedIdentifier = n_2.A(parcel, readInt);
                            break;
                        case 10:
                            grantedScopes = n_2.E(parcel, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = n_2.A(parcel, readInt);
                            break;
                        case 12:
                            familyName = n_2.A(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }

            case 1: {
                ArrayList list = null;
                Account defaultAccount = null;
                boolean idTokenRequested = false,serverAuthRequested = false,forceRefreshToken = false;
                String serverClientId= null, hostedDomain= null, logSessionId= null;

                int end = n_2.d0(parcel);
                ArrayList<OptionalRequest> optionalRequests = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (readInt & 0xFFFF) {
                        case 1:
                            versionCode = n_2.X(parcel, readInt);
                            break;
                        case 2:
                            list = n_2.E(parcel, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            defaultAccount = (Account) n_2.z(parcel, readInt, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = n_2.V(parcel, readInt);
                            break;
                        case 5:
                            serverAuthRequested = n_2.V(parcel, readInt);
                            break;
                        case 6:
                            forceRefreshToken = n_2.V(parcel, readInt);
                            break;
                        case 7:
                            serverClientId = n_2.A(parcel, readInt);
                            break;
                        case 8:
                            hostedDomain = n_2.A(parcel, readInt);
                            break;
                        case 9:
                            optionalRequests = n_2.E(parcel, readInt, OptionalRequest.CREATOR);
                            break;
                        case 10:
                            logSessionId = n_2.A(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new GoogleSignInOptions(versionCode, list, defaultAccount, idTokenRequested, serverAuthRequested, forceRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.c(optionalRequests), logSessionId);
            }

            default: {
                GoogleSignInAccount loginSignInAccount = null;
                int end = n_2.d0(parcel);
                String specification = "";
                String logSessionID = "";

                while (parcel.dataPosition() < end)
                {
                    int readInt = parcel.readInt();
                    switch ((char) readInt)
                    {
                        case '\u0004':
                          specification = n_2.A(parcel, readInt);
                            break;
                        case '\u0007':
                            loginSignInAccount = (GoogleSignInAccount) n_2.z(parcel, readInt, GoogleSignInAccount.CREATOR);
                        break;
                        case 8:
                            logSessionID = n_2.A(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                    }
                }
                n_2.G(parcel, end);
                return new SignInAccount(specification, loginSignInAccount, logSessionID);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch(kind){
            case 0:
                return new GoogleSignInAccount[i];
            case 1:
                return new GoogleSignInOptions[i];
            default:
                return new SignInAccount[i];
        }


    }
}
