/*
 * Builds the pages of an LMBanners carousel from image URL or path strings. Each page is an
 * inflated banner item whose image Glide loads, and taps go to an optional BannerCallback. The
 * page position is stored on the ImageView as a tag so the click listener can read it back later.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tordeza.recharge.R;

public class LocalImgAdapter implements LBaseAdapter<String> {

    private Context mContext;
    private BannerCallback mBannerCallback;
    public LocalImgAdapter(Context mContext,BannerCallback callback){
        this.mBannerCallback=callback;
        this.mContext=mContext;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, String data) {
        // The layout is inflated from the constructor's context with no parent; the context
        // argument passed in by LMBanners is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_item,null);
        ImageView mImgae = (ImageView) view.findViewById(R.id.id_image);
        // The position is kept under the banner_item key because the listener receives only the
        // clicked View and recovers the index from this tag.
        mImgae.setTag(R.id.banner_item,position);
        Glide.with(mContext)
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImgae);
        mImgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBannerCallback!=null){
                    int position=(int)view.getTag(R.id.banner_item);
                    mBannerCallback.onClickItem(position);
                }
            }
        });
        return view;
    }

    public interface  BannerCallback{
        void onClickItem(int pos);//处理点击事件
    }
}
