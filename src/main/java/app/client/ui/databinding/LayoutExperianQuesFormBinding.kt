package app.client.ui.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_experian_ques_form.xml: two questions of five answers each (the build has no view-binding generator). */
class LayoutExperianQuesFormBinding(private val rootView: View) : ViewBinding {
    val llPharmacyUserSignUp: LinearLayout = rootView.findViewById(R.id.llPharmacyUserSignUp)
    val imageBackExperian: ImageView = rootView.findViewById(R.id.imageBackExperian)
    val textView1: TextView = rootView.findViewById(R.id.textView1)
    val textView2: TextView = rootView.findViewById(R.id.textView2)
    val rgFirst: RadioGroup = rootView.findViewById(R.id.rgFirst)
    val rgSecond: RadioGroup = rootView.findViewById(R.id.rgSecond)
    val radioButton1: RadioButton = rootView.findViewById(R.id.radioButton1)
    val radioButton2: RadioButton = rootView.findViewById(R.id.radioButton2)
    val radioButton3: RadioButton = rootView.findViewById(R.id.radioButton3)
    val radioButton4: RadioButton = rootView.findViewById(R.id.radioButton4)
    val radioButton5: RadioButton = rootView.findViewById(R.id.radioButton5)
    val radioButton6: RadioButton = rootView.findViewById(R.id.radioButton6)
    val radioButton7: RadioButton = rootView.findViewById(R.id.radioButton7)
    val radioButton8: RadioButton = rootView.findViewById(R.id.radioButton8)
    val radioButton9: RadioButton = rootView.findViewById(R.id.radioButton9)
    val radioButton10: RadioButton = rootView.findViewById(R.id.radioButton10)
    val sendAnswers: Button = rootView.findViewById(R.id.sendAnswers)

    override fun getRoot(): View = rootView
}
