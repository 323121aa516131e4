/*
 * Turns the profile layout into a ProfileActivityBinding on demand: the class is a function
 * object, so calling it inflates the layout through the Profile instance's layoutInflater and then
 * resolves 28 child ids one after another. Each lookup sits inside the success branch of the one
 * before it, so control reaches the constructor call only if all 28 return views, and otherwise
 * falls through to a single throw at the end. The local id is the only state shared between the
 * steps, and it always holds the id of the most recent lookup. Twenty of the found views and the
 * root go into the binding, while the other eight are only checked for presence.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.IdRes
import app.ads.LayoutIds
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.Profile
import androidx.viewbinding.ViewBindings

/**
 * Builds ProfileActivityBinding by inflating the profile layout and looking up each child by id.
 * Every lookup must return a view, or a NullPointerException names the first id that is missing.
 */
internal class BindingFactory2(private val profile: Profile) : () -> ProfileActivityBinding {
    /**
     * Nothing is cached between calls. Each invocation inflates a fresh view tree and returns a
     * new binding whose views belong only to that tree, so two calls never share views.
     */
    override fun invoke(): ProfileActivityBinding {
        // The view is inflated with no parent and not attached, so the caller decides where the
        // root goes.
        val view = profile.layoutInflater.inflate(LayoutIds.profileActivity, null, false)
        // id is reassigned before every lookup. When a lookup fails, id still holds the missing
        // view's id, and the message at the end reports it.
        var id = IdRes.cardPlan
        // An `as X?` cast lets null through for the null check, but a view of a different type
        // throws ClassCastException here rather than the NullPointerException below.
        val cardPlan = ViewBindings.findChildViewById(view, id) as CardView?
        if (cardPlan != null) {
            // The checks run in a fixed order, so when several ids are absent, only the first one
            // in this order is reported.
            id = IdRes.cardStatus
            // findChildViewById searches the descendants of the inflated view, so each id must
            // belong to a view below the root, and the root's own id would not satisfy a lookup.
            // cardStatus, like the three ConstraintLayouts after it, is only tested and never
            // reaches the binding.
            val cardStatus =
                ViewBindings.findChildViewById(view, id) as ConstraintLayout?
            if (cardStatus != null) {
                // clStatus, clStatusFront and cvCurr are required to exist, but they are not
                // passed into the binding.
                id = IdRes.clStatus
                // Taking clStatus out of the layout makes the whole call fail even though no
                // binding field refers to it. Layout edits must keep every checked id here, not
                // just the ones that are bound.
                val clStatus =
                    ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                if (clStatus != null) {
                    // The assignment has to come before the lookup. If it came after, a failed
                    // lookup would leave the previous id in place, and the message would name the
                    // wrong view.
                    id = IdRes.clStatusFront
                    val clStatusFront =
                        ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                    if (clStatusFront != null) {
                        // Example: a layout has every id up to clStatusFront but no cvCurr. When
                        // this lookup returns null, id is IdRes.cvCurr and the if below is
                        // skipped. Every enclosing block then ends without returning, and the
                        // throw reports cvCurr's resource name in the form package:id/name.
                        id = IdRes.cvCurr
                        val cvCurr =
                            ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                        if (cvCurr != null) {
                            // editFullName and editNumber are the first views the binding keeps.
                            // The as EditText? cast accepts any EditText subclass, so the layout
                            // may declare a more specific widget under these ids.
                            id = IdRes.editFullName
                            val editFullName =
                                ViewBindings.findChildViewById(view, id) as EditText?
                            if (editFullName != null) {
                                id = IdRes.editNumber
                                val editNumber =
                                    ViewBindings.findChildViewById(view, id) as EditText?
                                if (editNumber != null) {
                                    // imgPartner must be present, even though the binding never
                                    // receives it.
                                    id = IdRes.imgPartner
                                    // The result is used only for its null check, so any ImageView
                                    // or ImageView subclass with this id satisfies the
                                    // requirement.
                                    val imgPartner =
                                        ViewBindings.findChildViewById(view, id) as ImageView?
                                    if (imgPartner != null) {
                                        id = IdRes.imgProfilePic
                                        val imgProfilePic =
                                            ViewBindings.findChildViewById(view, id) as ImageView?
                                        if (imgProfilePic != null) {
                                            id = IdRes.imgStatus
                                            val imgStatus =
                                                ViewBindings.findChildViewById(view, id) as ImageView?
                                            if (imgStatus != null) {
                                                id = IdRes.imgStatusFront
                                                val imgStatusFront =
                                                    ViewBindings.findChildViewById(view, id) as ImageView?
                                                if (imgStatusFront != null) {
                                                    // llDob2, llEditName and llDp are checked the same
                                                    // way and also left out of the binding.
                                                    id = IdRes.llDob2
                                                    // Both llDob2 and llDob must be a LinearLayout or a
                                                    // subclass of it. Only the second is handed to the
                                                    // binding, so renaming either id in the layout
                                                    // breaks the call all the same.
                                                    val llDob2 =
                                                        ViewBindings.findChildViewById(view, id) as LinearLayout?
                                                    if (llDob2 != null) {
                                                        // The message depends on id being a real resource
                                                        // id. getResourceName throws
                                                        // Resources.NotFoundException for an id it cannot
                                                        // resolve, and that exception would escape in place
                                                        // of the NullPointerException with the readable
                                                        // name.
                                                        id = IdRes.llDob
                                                        val llDob =
                                                            ViewBindings.findChildViewById(view, id) as LinearLayout?
                                                        if (llDob != null) {
                                                            id = IdRes.llEditName
                                                            val llEditName =
                                                                ViewBindings.findChildViewById(view, id) as LinearLayout?
                                                            if (llEditName != null) {
                                                                id = IdRes.llDp
                                                                // llDp is the last of the eight views that are
                                                                // checked but not bound. From pbProfile onward, each
                                                                // of the thirteen remaining views that is found is
                                                                // passed to the binding.
                                                                val llDp =
                                                                    ViewBindings.findChildViewById(view, id) as LinearLayout?
                                                                if (llDp != null) {
                                                                    id = IdRes.pbProfile
                                                                    val pbProfile =
                                                                        ViewBindings.findChildViewById(view, id) as ProgressBar?
                                                                    if (pbProfile != null) {
                                                                        // The nine lookups from txtDob to txtPartnerMob all
                                                                        // use the same TextView cast. A TextView subclass
                                                                        // such as Button or EditText passes under these ids,
                                                                        // while an unrelated widget makes the cast throw
                                                                        // ClassCastException before any null check runs.
                                                                        id = IdRes.txtDob
                                                                        val txtDob =
                                                                            ViewBindings.findChildViewById(view, id) as TextView?
                                                                        if (txtDob != null) {
                                                                            id = IdRes.txtEdit
                                                                            val txtEdit =
                                                                                ViewBindings.findChildViewById(view, id) as TextView?
                                                                            if (txtEdit != null) {
                                                                                // txtEmailVal and txtEmail, like the other
                                                                                // TextViews, share one type. The compiler therefore
                                                                                // cannot catch two of them passed in swapped
                                                                                // positions, and only the argument order in the
                                                                                // final call decides which view each binding field
                                                                                // holds.
                                                                                id = IdRes.txtEmailVal
                                                                                val txtEmailVal =
                                                                                    ViewBindings.findChildViewById(view, id) as TextView?
                                                                                if (txtEmailVal != null) {
                                                                                    id = IdRes.txtEmail
                                                                                    val txtEmail =
                                                                                        ViewBindings.findChildViewById(view, id) as TextView?
                                                                                    if (txtEmail != null) {
                                                                                        id = IdRes.txtEmpId
                                                                                        val txtEmpId =
                                                                                            ViewBindings.findChildViewById(view, id) as TextView?
                                                                                        if (txtEmpId != null) {
                                                                                            id = IdRes.txtEmpName
                                                                                            val txtEmpName =
                                                                                                ViewBindings.findChildViewById(view, id) as TextView?
                                                                                            if (txtEmpName != null) {
                                                                                                // txtName is separate from editFullName. Both are
                                                                                                // required, the first as a TextView and the second
                                                                                                // as an EditText, and each goes to its own position
                                                                                                // in the constructor call.
                                                                                                id = IdRes.txtName
                                                                                                val txtName =
                                                                                                    ViewBindings.findChildViewById(view, id) as TextView?
                                                                                                if (txtName != null) {
                                                                                                    id = IdRes.txtPartner
                                                                                                    val txtPartner =
                                                                                                        ViewBindings.findChildViewById(view, id) as TextView?
                                                                                                    if (txtPartner != null) {
                                                                                                        // txtPartnerMob is the last TextView lookup. After
                                                                                                        // it the casts change to MaterialToolbar and then to
                                                                                                        // plain View, so the type requirement differs for
                                                                                                        // each of the final three ids.
                                                                                                        id = IdRes.txtPartnerMob
                                                                                                        val txtPartnerMob =
                                                                                                            ViewBindings.findChildViewById(view, id) as TextView?
                                                                                                        if (txtPartnerMob != null) {
                                                                                                            // This id must resolve to a MaterialToolbar,
                                                                                                            // whatever its name suggests.
                                                                                                            id = IdRes.tvCasinoRevenue
                                                                                                            // MaterialToolbar comes from the Material Components
                                                                                                            // library. The layout must declare this id with that
                                                                                                            // class or a subclass, and a TextView under this id
                                                                                                            // would fail the cast.
                                                                                                            val tvCasinoRevenue =
                                                                                                                ViewBindings.findChildViewById(view, id) as MaterialToolbar?
                                                                                                            if (tvCasinoRevenue != null) {
                                                                                                                // tvPartnerId is only required to be a View of any
                                                                                                                // type.
                                                                                                                id = IdRes.tvPartnerId
                                                                                                                // tvPartnerId is passed on exactly as found, as a
                                                                                                                // View. The binding constructor's parameter at that
                                                                                                                // position must therefore accept a plain View, and
                                                                                                                // code reading it gets no narrower type without its
                                                                                                                // own cast.
                                                                                                                val tvPartnerId =
                                                                                                                    ViewBindings.findChildViewById(view, id) as View?
                                                                                                                if (tvPartnerId != null) {
                                                                                                                    // viewDark ends the chain. Adding another required
                                                                                                                    // view means inserting one more assignment, lookup
                                                                                                                    // and nested if with its closing brace, and passing
                                                                                                                    // the value at the matching constructor position if
                                                                                                                    // it is to be bound.
                                                                                                                    id = IdRes.viewDark
                                                                                                                    // As with tvPartnerId, the View? cast cannot fail,
                                                                                                                    // so viewDark only has to exist. Since it is the
                                                                                                                    // last id checked, reaching the return means every
                                                                                                                    // one of the 28 lookups found a view.
                                                                                                                    val viewDark =
                                                                                                                        ViewBindings.findChildViewById(view, id) as View?
                                                                                                                    if (viewDark != null) {
                                                                                                                        // The root is cast to LinearLayout, so the layout's
                                                                                                                        // top element must be one. The arguments follow the
                                                                                                                        // binding's constructor order, not the lookup order.
                                                                                                                        return ProfileActivityBinding(
                                                                                                                            view as LinearLayout,
                                                                                                                            cardPlan,
                                                                                                                            editFullName,
                                                                                                                            editNumber,
                                                                                                                            imgProfilePic,
                                                                                                                            imgStatus,
                                                                                                                            imgStatusFront,
                                                                                                                            llDob,
                                                                                                                            pbProfile,
                                                                                                                            txtDob,
                                                                                                                            txtEdit,
                                                                                                                            txtEmailVal,
                                                                                                                            txtEmail,
                                                                                                                            txtEmpId,
                                                                                                                            txtEmpName,
                                                                                                                            txtName,
                                                                                                                            txtPartner,
                                                                                                                            txtPartnerMob,
                                                                                                                            tvCasinoRevenue,
                                                                                                                            tvPartnerId,
                                                                                                                            viewDark
                                                                                                                        )
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: "
                    + view.resources.getResourceName(id)
        )
    }
}
