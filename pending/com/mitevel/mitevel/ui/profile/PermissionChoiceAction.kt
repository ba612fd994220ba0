package com.mitevel.mitevel.ui.profile

/**
 * Reports "allow" (selector 0) or "deny" (any other selector) unless that value is already set.
 */
public class PermissionChoiceAction(
    @JvmField val onDenyClick: h5.n_2,
    @JvmField val configMap: (String) -> Unit,
    @JvmField val onConfirm: Int,
) : (Boolean) -> Unit {
    /**
     * p1 is ignored and only the selector matters. The callback fires only when the stored value
     * would change, so repeated taps do nothing.
     */
    override fun invoke(p1: Boolean) {
        when (onConfirm) {
            0 -> if (onDenyClick.c() != "allow") configMap("allow")
            else -> if (onDenyClick.c() != "deny") configMap("deny")
        }
    }
}
