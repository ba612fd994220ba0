package app.tasks

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R

/**
 * The four progress dots under ExpandablePanelController: dots up to the current step are
 * filled, the rest stay gray.
 */
class DocumentBinding(val type: Int) {
    lateinit var context: Context
    var step1: View? = null
    var step2: View? = null
    var step3: View? = null
    var step4: View? = null

    fun setStep(step: Int) {
        listOf(step1, step2, step3, step4).forEachIndexed { i, dot ->
            dot?.background = ContextCompat.getDrawable(context, if (i < step) R.drawable.navy_blue_solid_circle else R.drawable.gray_circle)
        }
    }
}
