package com.tj.framework.net;

/**
 * A ResultHandler whose subclasses parse the data string in parse.
 */
public abstract class ResultParser extends ResultHandler {

    protected ResultParser(RequestCallback callback) {
        super(callback);
    }

    protected abstract Object parse(String result);

    @Override
    protected Object parseResult(String result) {
        return parse(result);
    }
}
