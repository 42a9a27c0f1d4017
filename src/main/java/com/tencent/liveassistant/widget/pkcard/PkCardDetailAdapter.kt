/*
 * Shows the cards of a PkCardDetailInfo in a RecyclerView, one row per card with its picture,
 * content text and description. setData replaces the whole list and redraws every row.
 */
package com.tencent.liveassistant.widget.pkcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.jaltalor.component.gift.data.model.gift.Card
import com.tencent.jaltalor.component.gift.data.model.gift.PkCardDetailInfo
import com.tencent.liveassistant.databinding.DialogPkCardDetailItemLayoutBinding

/**
 * 功能描述：PkCard 弹窗里的卡片列表，每张卡显示图片、名称和说明
 */
class PkCardDetailAdapter : RecyclerView.Adapter<PkCardDetailAdapter.CardHolder>() {

    /**
     * The adapter's own copy of the cards, cleared by setData before it is refilled.
     */
    private val mCards = ArrayList<Card>()

    fun setData(pkCardDetailInfo: PkCardDetailInfo) {
        mCards.clear()
        // A null card_list leaves the list empty.
        pkCardDetailInfo.card_list?.let { mCards.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        return CardHolder(DialogPkCardDetailItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = mCards[position]
        // The 3x picture URL is used when present, otherwise the 2x one.
        holder.binding.avatarImage.setImageURI(card.pic_url_3x ?: card.pic_url_2x)
        holder.binding.titleText.text = card.content
        holder.binding.subtitleText.text = card.desc
    }

    class CardHolder(val binding: DialogPkCardDetailItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
