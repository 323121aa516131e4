/*
 * Singleton factory that builds a new AvatarSheetFragment on each call.
 */
package app.ui

object AvatarDialogFactory : () -> AvatarSheetFragment {
    override fun invoke(): AvatarSheetFragment {
        return AvatarSheetFragment()
    }
}
