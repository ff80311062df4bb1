/*
 * RecyclerView adapter that shows RevenueCat Package items as rows. Each row shows the price and a
 * shortened title. A tap on a row passes its package to the ClickListener given to the
 * constructor.
 */
package com.telralio.chatai.ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.databinding.ItemPaymentProductBinding
import com.revenuecat.purchases.Package

class PaymentProductsAdapter(private val clickListener: ClickListener) :
    RecyclerView.Adapter<PaymentProductsAdapter.ViewHolder>() {

    var data: List<Package> = emptyList()
        set(value) {
            field = value
            // Each assignment rebinds every row, because there is no diffing between the old and
            // new lists.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Wraps a lambda so that view holders call onClick rather than the lambda itself.
     */
    class ClickListener(val clickListener: (data: Package) -> Unit) {
        fun onClick(data: Package) = clickListener(data)
    }

    class ViewHolder private constructor(private val binding: ItemPaymentProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Package, clickListener: ClickListener) {
            binding.btnPrice.text = data.product.price.formatted

            // Drop the parenthesised suffix from the title, keeping the full title if nothing precedes it
            val title = data.product.title.substringBefore("(").ifEmpty {
                data.product.title
            }
            // For "Pro (Chat)" the text is "Pro " with the trailing space kept. For "(Chat)" the
            // part before the parenthesis is empty, so the full title is shown. With no "(" at
            // all, substringBefore returns the whole title.
            binding.tvDescription.text = title

            // The listener is set again on every bind, so a recycled holder reports the package it
            // currently shows.
            binding.root.setOnClickListener {
                clickListener.onClick(data)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout params come from it.
                val binding = ItemPaymentProductBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
