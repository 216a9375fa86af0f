package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.FaqItem2;

import java.util.List;

import lombok.Getter;

@Getter
public final class FaqListResponse {

    @SerializedName("faqs")
    private List<FaqItem2> faqs;
}
