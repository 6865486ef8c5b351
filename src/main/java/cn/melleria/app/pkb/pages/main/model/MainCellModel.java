package cn.melleria.app.pkb.pages.main.model;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One button of the home menu. memo is JSON text whose "mainId" picks the screen to open;
 * children holds the button's sub-entries as JSON text, handed on to that screen as the
 * "MainCellChildren" extra.
 * <p>
 * The menu is read both with fastjson (which keeps a JSON array or object given for a String
 * property as its text) and with Gson (MainSectionDataItem). For Gson the two text fields take the
 * same tolerant adapter, so a reply may give them either as a JSON string or as nested JSON.
 */
public class MainCellModel {

    private String text; // button title
    @JsonAdapter(JsonTextAdapter.class)
    private String memo; // JSON text, e.g. {"mainId":"1000","icon":"..."}
    @JsonAdapter(JsonTextAdapter.class)
    private String children; // JSON text of the sub-entries, each with a "text"

    public MainCellModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    /**
     * Gson adapter for a String property that holds JSON text. Reading: a JSON string is taken as
     * is, null stays null, and any other value (array, object, number, boolean) is kept as its
     * compact JSON text. Writing: the text is written as a JSON string, which this adapter reads
     * back unchanged.
     */
    public static final class JsonTextAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.STRING) {
                return in.nextString();
            }
            return JsonParser.parseReader(in).toString();
        }
    }
}
