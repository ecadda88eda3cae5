/*
 * Binds each purchase enquiry record into a list row and plays a row's voice note. The row shows
 * title, time, remark, logo, location, an image strip, badges, the quote count and, optionally, a
 * distance. All rows share one MediaPlayer and one AnimationDrawable. playAudio stores the playing
 * row in nowPosition and calls notifyDataSetChanged, so convert redraws the animation on that row
 * alone. When the adapter is built with a session id, each row gets a send button that posts a
 * quote card and a text message to that chat and then opens it.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class QuoteAdapter extends BaseQuickAdapter<QuoteData.RecordsBean, QuoteAdapter.ViewHolder> {
    /**
     * 2 makes convert compute and show the distance label; any other value hides it.
     */
    private int sort = 1;
    double longitude = 0;
    double latitude = 0;
    /**
     * -1 means no clip is playing; otherwise it holds the row index whose clip playAudio has
     * started.
     */
    int nowPosition = -1;

    private int[] partResArray = {R.drawable.business_feng_green, R.drawable.business_feng_red, R.drawable.business_feng_blue, R.drawable.business_feng_blue1, R.drawable.business_feng_gray};
    String sessionId;

    /**
     * Only this constructor sets sessionId, so only adapters built with it show the send bar. sort
     * is fixed to 1, so these rows never show a distance.
     */
    public QuoteAdapter(String sessionId, List<QuoteData.RecordsBean> data) {
        super(R.layout.item_business, data);
        this.sort = 1;
        this.sessionId = sessionId;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * sessionId stays null here, which hides the send bar. The coordinates stay 0 unless the
     * setters are called, so with sort 2 distances are measured from the point (0, 0).
     */
    public QuoteAdapter(List<QuoteData.RecordsBean> data, int sort) {
        super(R.layout.item_business, data);
        this.sort = sort;
        mediaPlayer = new MediaPlayer();
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Supplies the reference point that convert measures each enquiry against when sort is 2.
     */
    public QuoteAdapter(List<QuoteData.RecordsBean> data, int sort, double longitude, double latitude) {
        super(R.layout.item_business, data);
        this.sort = sort;
        this.longitude = longitude;
        this.latitude = latitude;
        mediaPlayer = new MediaPlayer();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * One player is shared by every row; playAudio replaces it each time a new clip is loaded.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Tapping the row that is playing stops it. Any other tap releases the player and loads the new
     * url in a fresh one. While a clip is still preparing, isPlaying is false, so a second tap on the same row
     * starts loading again rather than stopping.
     */
    private void playAudio(String url, final int position) {
        try {
            // Stop branch: reset returns the player to the idle state for reuse, and clearing
            // nowPosition lets convert set every row back to the idle icon.
            if (mediaPlayer.isPlaying() && position == nowPosition) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                nowPosition = -1;
                notifyDataSetChanged();
            } else {
                // Releasing stops whatever clip was running, even one from another row; the new
                // player starts idle, which setDataSource requires.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once, and nowPosition changes only when onPrepared
                // fires, so the row animates only after playback has really started.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        nowPosition = position;
                        notifyDataSetChanged();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On natural end the state is cleared the same way as a user stop, so the
                        // playing row's animation is removed.
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        nowPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure, such as an unreachable url or a bad player state, is only logged, and
            // nowPosition keeps its previous value.
            LogUtils.logi("Basefr", e.getMessage());
        }

    }

    @Override
    protected void convert(final ViewHolder holder, final QuoteData.RecordsBean bean) {
        // Records without an enquiry skip binding entirely, so none of the views below are
        // touched.
        if (bean.getEnquiry() == null) {
            return;
        }
        // indexOf matches with equals and returns the first match, or -1 if the bean is not in the
        // list; this index is what playAudio and nowPosition compare.
        final int position = this.mData.indexOf(bean);
        // setGone shows the view when the flag is true, so the send bar appears only when a
        // session id was given.
        holder.setGone(R.id.llSend, !TextUtils.isEmpty(sessionId));
        holder.setOnClickListener(R.id.btnSend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is sent first, then the fixed confirmation text, and only then is the
                // chat opened, so both messages are already queued in that session.
                NIMClient.getService(MsgService.class).sendMessage(createEnquiryCardMessage(bean), false);
                IMMessage textMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "该采购单我已报价，请确认！");
                NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                MP2PMessageActivity.start(mContext, sessionId, new DefaultP2PSessionCustomization(), null, false);
            }
        });
        // A true status marks the enquiry as ended. That greys the logo and text, shows item_iv3,
        // and is passed to the part and image adapters.
        boolean isEnd = bean.getEnquiry().isStatus();
        // createTime is parsed as a number of milliseconds; a non-numeric value throws here.
        holder.setText(R.id.item_tv2, TimeUtil.getTimeFromLong(Long.valueOf(bean.getEnquiry().getCreateTime())));
        holder.setText(R.id.item_tv1, bean.getEnquiry().getTitle());
        // PRECISE and BILL enquiries list their parts in a two-column grid, while any other type
        // shows the voice layout instead when it has audio.
        if (TextUtils.equals("PRECISE", bean.getEnquiry().getType()) || TextUtils.equals("BILL", bean.getEnquiry().getType())) {
            RecyclerView recyclerView = holder.getView(R.id.item_rv1);
            EnPartAdapter partAdapter = new EnPartAdapter(mContext, bean.getPartList(), isEnd);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(partAdapter);
            //拦截引用事件，防止和父控件冲突
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return holder.getView(R.id.item_lay0).onTouchEvent(event);
                }
            });
            holder.setGone(R.id.item_rv1, true);
            holder.setGone(R.id.item_lay_voice, false);
        } else {
            holder.setGone(R.id.item_rv1, false);
            if (bean.getEnquiry().getAudio() != null && bean.getEnquiry().getAudio().length() > 0) {
                holder.setGone(R.id.item_lay_voice, true);
                final ImageView image = holder.getView(R.id.item_iv_voice);
                final TextView timeView = holder.getView(R.id.item_tv_time);
                // There is only one animationDrawable field. Binding a voice row other than the
                // playing one stops and clears it only when this row's image still holds it.
                if (nowPosition == position) {
                    timeView.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.voice_play);
                    animationDrawable = (AnimationDrawable) image.getDrawable();
                    animationDrawable.start();
                } else {
                    if (animationDrawable != null && image.getDrawable() == animationDrawable) {
                        animationDrawable.stop();
                        animationDrawable = null;
                    }
                    image.setImageResource(R.drawable.voice_playing3);
                    timeView.setVisibility(View.VISIBLE);
                }
                holder.setOnClickListener(R.id.item_lay_voice, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index captured at bind time is sent, so a tap on the row that is
                        // playing stops it.
                        playAudio(bean.getEnquiry().getAudio(), position);
                    }
                });
            } else {
                holder.setGone(R.id.item_lay_voice, false);
            }
        }


        holder.setText(R.id.item_tv3, bean.getEnquiry().getRemark());
        // The remark line is shown only when the remark is not the empty string.
        holder.setGone(R.id.item_tv3, !bean.getEnquiry().getRemark().equals(""));
        if (isEnd) {
            GlideUtils.loadGray(mContext, (ImageView) holder.getView(R.id.item_iv1), bean.getEnquiry().getLogo());
        } else {
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), bean.getEnquiry().getLogo());
        }
        // Province, city and region are joined with single spaces, e.g. "A B C".
        holder.setText(R.id.item_tv4, bean.getEnquiry().getProvince() + " " + bean.getEnquiry().getCity() + " " + bean.getEnquiry().getRegion());


        // Sizes 0, 1 and 2 keep their value, 4 maps to 2, and every other size maps to 3; only
        // whether the result is above 0 is read below.
        int namelength = bean.getImageList().size();
        switch (namelength) {
            case 0:
                namelength = 0;
                break;
            case 1:
                namelength = 1;
                break;
            case 2:
                namelength = 2;
                break;
            case 4:
                namelength = 2;
                break;
            default:
                namelength = 3;
                break;

        }


        holder.setGone(R.id.imagelist_layout, namelength > 0);
        if (namelength > 0) {
            // The image urls are copied out in order so the preview opens at the tapped index; the
            // click's own position parameter shadows the row index.
            final List<String> imagelist = new ArrayList<>();
            for (int i = 0; i < bean.getImageList().size(); i++) {
                imagelist.add(bean.getImageList().get(i).getImage());
            }
            // The holder's ImageAdapter is reused across binds and only given new data, along with
            // the ended flag.
            holder.imageAdapter.setNewData(imagelist, isEnd);
            holder.imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShowGridImageUtil gridImageAdapter = new ShowGridImageUtil((Activity) mContext, imagelist, position);
                    gridImageAdapter.show(view);
                }
            });
        }

        holder.setGone(R.id.item_iv3, bean.getEnquiry().isStatus());
        // The quote count is shown only when it is above zero, e.g. 3 shows "3", and 0 hides the
        // layout.
        if (bean.getEnquiry().getQuoteCount() > 0) {
            holder.setText(R.id.item_tv5, bean.getEnquiry().getQuoteCount() + "");
            holder.setGone(R.id.num_layout, true);
        } else {
            holder.setGone(R.id.num_layout, false);
        }
        holder.setTextColor(R.id.item_tv1, mContext.getResources().getColor(bean.getEnquiry().isStatus() ? R.color.text_9 : R.color.text_3));
        holder.setTextColor(R.id.item_tv3, mContext.getResources().getColor(bean.getEnquiry().isStatus() ? R.color.text_9 : R.color.text_3));
        if (!bean.getEnquiry().isStatus()) {
            holder.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.gradual_start));
        } else {
            holder.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.text_6));
        }
        // The loop stops at the first recognised certification label and shows the dealer or
        // repair-shop badge for it. An unrecognised label hides the badge, but the loop continues,
        // so a later recognised entry still shows it.
        if (bean.getEnquiry().getAuthList() != null && bean.getEnquiry().getAuthList().size() > 0) {
            for (int y = 0; y < bean.getEnquiry().getAuthList().size(); y++) {

                if (bean.getEnquiry().getAuthList().get(y).equals("实地认证经销商")) {
                    holder.setGone(R.id.is_shiming_img, true);
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.is_shiming_img), R.drawable.business_seller);
                    break;
                } else if (bean.getEnquiry().getAuthList().get(y).equals("实地认证修理厂")) {
                    holder.setGone(R.id.is_shiming_img, true);
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.is_shiming_img), R.drawable.business_buyer);
                    break;
                } else
                    holder.setGone(R.id.is_shiming_img, false);
            }
        } else {
            holder.setGone(R.id.is_shiming_img, false);
        }
        if (sort == 2) {
            // Example: 1500 m gives 1500 / 1000 = 1.5 and the text "距你1.5km"; 350 m stays
            // "距你350m"; a result of 0 or less is shown as 1 m.
            int distace = LocationUtil.getDistance(longitude, latitude, bean.getEnquiry().getLongitude(), bean.getEnquiry().getLatitude());
            if (distace >= 1000) {
                double distanceKm = ((double) distace / 1000);
                holder.setText(R.id.item_tv7, "距你" + distanceKm + "km");
            } else {
                if (distace <= 0) {
                    distace = 1;
                }
                holder.setText(R.id.item_tv7, "距你" + distace + "m");
            }
            holder.setGone(R.id.item_tv7, true);
            LogUtils.logi("basefragment", distace);
        } else {
            holder.setGone(R.id.item_tv7, false);
        }
    }

    /**
     * Holds the one running voice animation, which convert starts on the playing row and stops
     * when rebinding the row whose image still holds it.
     */
    AnimationDrawable animationDrawable;

    /**
     * Built once per item view, so the horizontal image strip, its layout manager and its adapter
     * are set up once and reused for every record bound to the view.
     */
    protected class ViewHolder extends BaseViewHolder {
        RecyclerView imgRecycler;
        ImageAdapter imageAdapter;

        public ViewHolder(View view) {
            super(view);
            imgRecycler = getView(R.id.mImgRecycler);
            ((SimpleItemAnimator) imgRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            imageAdapter = new ImageAdapter(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecycler.setLayoutManager(layoutManager);
            imgRecycler.setAdapter(imageAdapter);
        }
    }


    /**
     * 创建报价卡片消息
     */

    private IMMessage createEnquiryCardMessage(QuoteData.RecordsBean quoteData) {
        // BILL becomes type SELLER_BILL with the joined part names, FAST uses the remark as the
        // part name, and PRECISE keeps its type with the part names. Other types leave type and
        // part name unset. With a null enquiry, an empty attachment is still wrapped and returned.
        EnquiryAttachment attachment = new EnquiryAttachment();

        //设置采购单数据
        if (quoteData.getEnquiry() != null) {
            if (TextUtils.equals("BILL", quoteData.getEnquiry().getType())) {
                attachment.setType("SELLER_BILL");
                attachment.setPartName(appendPartName(quoteData));
            } else if (TextUtils.equals("FAST", quoteData.getEnquiry().getType())) {
                attachment.setPartName(quoteData.getEnquiry().getRemark());
                attachment.setType(quoteData.getEnquiry().getType());
            } else if (TextUtils.equals("PRECISE", quoteData.getEnquiry().getType())) {
                attachment.setPartName(appendPartName(quoteData));
                attachment.setType(quoteData.getEnquiry().getType());
            }
            // The buyer id is derived from the chat session id, and the seller id comes from the
            // stored userId, which defaults to -1.
            attachment.setBuyerId(String.valueOf(ImAccidUtil.getUserId(sessionId)));
            attachment.setSellerId(String.valueOf(SPUtils.get("userId", -1)));
            attachment.setBrandLogo(quoteData.getEnquiry().getLogo());
            String cardBrand = quoteData.getEnquiry().getVehicleBrand();
            String cardSerie = quoteData.getEnquiry().getVehicleSerie();
            // E.g. brand "X" and series "Y" give "X（Y）", brand only gives "X", and neither gives
            // an empty name.
            attachment.setBrandName((TextUtils.isEmpty(cardBrand) ? "" : cardBrand) + (TextUtils.isEmpty(cardSerie) ? "" : "（" + cardSerie + "）"));
            attachment.setPurchaseId(quoteData.getEnquiryId());
            attachment.setStatus("WAIT_PAY");
        }

        return MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[报价消息]", attachment);
    }

    /**
     * 拼接配件
     */
    private String appendPartName(QuoteData.RecordsBean quoteData) {
        // Each part name is followed by "、", so parts A and B give "A、B、", and a null or empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(quoteData.getPartList())) {
            for (PartChildData data : quoteData.getPartList()) {
                builder.append(data.getSubName());
                builder.append("、");
            }
        }
        return builder.toString();
    }
}
