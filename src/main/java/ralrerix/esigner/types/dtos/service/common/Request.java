/*
 * Wraps any payload under a request key and serializes it with default Gson.
 */
package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.GsonBuilder;

public class Request {
    public Object request;
    public Request(Object request)
    {
        this.request=request;
    }

    public String toJson()
    {
        return new GsonBuilder().create().toJson(this);
    }
}
