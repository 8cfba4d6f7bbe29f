package paged;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.Call;

/**
 * One paged endpoint: the request for a page number and the parser for the JSON array of items a
 * page returns. PagingSource drives it.
 */
public interface ApiRequest {
    Call createCall(int page);

    List parse(JsonElement json);
}
