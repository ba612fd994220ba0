// Stand-in for the sign-in/account SDK's account (see SessionManager.kt): the account's identifier.
package session

class AccountInfo(val identifier: String?)
