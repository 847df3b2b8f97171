/*
 * FAQ article with a title and a URL. It is copied from ProblemEntity by a fastjson round trip and
 * can travel between Android components as a Parcelable, through the CREATOR and the private
 * Parcel constructor.
 */
package com.ellaria.gechuan.driver.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.ProblemEntity;

public class FaqVO implements Parcelable {
    public String articleTitle;

    public String articleUrl;

    public static FaqVO createFrom(ProblemEntity entity){
        if (entity == null){
            return new FaqVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FaqVO.class);
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in FaqVO(Parcel): title first, then URL; swapping
        // one side would exchange the two values.
        dest.writeString(this.articleTitle);
        dest.writeString(this.articleUrl);
    }

    /**
     * Private no-argument constructor, used by the null branch of createFrom.
     */
    private FaqVO(){

    }

    private FaqVO(Parcel in) {
         this.articleTitle = in.readString();
         this.articleUrl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FaqVO> CREATOR = new Parcelable.Creator<FaqVO>() {
        @Override
        public FaqVO createFromParcel(Parcel source) {
            return new FaqVO(source);
        }

        @Override
        public FaqVO[] newArray(int size) {
            return new FaqVO[size];
        }
    };
}
