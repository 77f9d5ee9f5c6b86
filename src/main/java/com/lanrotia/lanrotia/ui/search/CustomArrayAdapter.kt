/*
 * Supplies row views for an autocomplete list of SearchAutoBody entries: each row is inflated from
 * item_auto_search or reused, then filled with the entry's userName and its image.
 */
package com.lanrotia.lanrotia.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.SearchAutoBody
import com.lanrotia.lanrotia.util.loadUrl

class CustomArrayAdapter(context: Context, resource: Int, objects: Array<SearchAutoBody>) :
    ArrayAdapter<SearchAutoBody>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Only a fresh row is inflated; it is not attached to parent, because the list adds it
        // itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auto_search, parent, false)

        }

        val item: SearchAutoBody? = getItem(position)
        val text1 = convertView?.findViewById<TextView>(R.id.txtAutoUserName) as TextView
        val image2 = convertView?.findViewById<ImageView>(R.id.ivAutoUserProfile) as ImageView
        text1.text = item?.userName
        // If the item or its image is null, toString turns that into the text "null", which is
        // what loadUrl receives.
        image2.loadUrl(item?.image.toString())

        return convertView!!
    }
}
