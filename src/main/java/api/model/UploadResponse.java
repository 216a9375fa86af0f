package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Attachment;

import lombok.Getter;

/**
 * Reply of the upload calls: the stored file.
 */
@Getter
public final class UploadResponse {

    @SerializedName("attachment")
    private Attachment attachment;
}
