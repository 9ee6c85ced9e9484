// Stand-in for com.github.appintro's AppIntroFragment (not the real library): a slide of title, image and description on a background colour, built in code.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setBackgroundColor(args.getInt("backgroundColor"))
        val title = TextView(requireContext())
        title.text = args.getCharSequence("title")
        title.setTextColor(args.getInt("titleColor"))
        val image = ImageView(requireContext())
        image.setImageResource(args.getInt("imageDrawable"))
        val description = TextView(requireContext())
        description.text = args.getCharSequence("description")
        description.setTextColor(args.getInt("descriptionColor"))
        layout.addView(title)
        layout.addView(image)
        layout.addView(description)
        return layout
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: CharSequence?, description: CharSequence?, imageDrawable: Int,
            backgroundColor: Int, titleColor: Int, descriptionColor: Int
        ): AppIntroFragment {
            val args = Bundle()
            args.putCharSequence("title", title)
            args.putCharSequence("description", description)
            args.putInt("imageDrawable", imageDrawable)
            args.putInt("backgroundColor", backgroundColor)
            args.putInt("titleColor", titleColor)
            args.putInt("descriptionColor", descriptionColor)
            val fragment = AppIntroFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
