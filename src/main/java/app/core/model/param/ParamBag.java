package app.core.model.param;

import java.util.TreeMap;

/**
 * The plain request parameters, sent as one JSON object encrypted by BaseRequest.encryptParams.
 */
public class ParamBag extends TreeMap<String, Object> {
}
