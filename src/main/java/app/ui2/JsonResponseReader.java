/*
 * Object pair whose two fields change type with the constructor and role. As a Retrofit converter,
 * first is a Gson and second a TypeAdapter. As a javax.inject Provider, both are Providers feeding
 * MetadataBackendRegistry_Factory.newInstance. Built with no arguments, as getInstance does, first
 * is an ArrayList of InvoiceItem and second a HashMap of Product. Calling a method meant for
 * another role throws ClassCastException.
 */
package app.ui2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

import app.model2.InvoiceItem;
import app.model2.Product;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import javax.inject.Provider;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class JsonResponseReader implements Provider, Converter {
    public Object first;
    public Object second;
    public static JsonResponseReader instance;

    public JsonResponseReader(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The shared instance is created on the first call and uses the list-and-map form.
     */
    public static JsonResponseReader getInstance() {
        if (instance == null) {
            instance = new JsonResponseReader();
        }
        return instance;
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        Gson gson = (Gson) this.first;
        // The body's character stream decodes with the content type's charset, UTF-8 by default.
        Reader reader = body.charStream();
        JsonReader newJsonReader = gson.newJsonReader(reader);
        try {
            Object read = ((TypeAdapter) this.second).read(newJsonReader);
            // Once one value is read, the reader must be at END_DOCUMENT, so trailing content
            // throws JsonIOException. The finally block closes the body on both success and
            // failure.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    public final InvoiceItem findItemById(int i) {
        if (!AppUtils.isNotEmpty((ArrayList) this.first)) {
            return null;
        }
        for (InvoiceItem invoiceItem : (ArrayList<InvoiceItem>) this.first) {
            // Items with a null model are skipped and the first match by model id wins. Null means
            // there was no match or the list was empty.
            if (invoiceItem.getModel() == null || i != invoiceItem.getModel().getId()) {
                continue;
            }
            return invoiceItem;
        }
        return null;
    }

    @Override // inject.Provider
    public final Object get() {
        return MetadataBackendRegistry_Factory.newInstance((Context) ((Provider) this.first).get(), ((Provider) this.second).get());
    }

    public JsonResponseReader() {
        this.first = new ArrayList();
        this.second = new HashMap();
    }

    public final Product getItemByKey(int i) {
        // The int key is autoboxed to Integer to match the map's keys; a missing key returns null.
        return (Product) ((HashMap) this.second).get(i);
    }
}
