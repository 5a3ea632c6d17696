package app.advertising;

/**
 * Both constructors ignore their arguments.
 */
public class StringWrapper {

    /**
     * The argument is discarded; nothing is stored.
     */
    public StringWrapper(String dW){

    }

    /**
     * Both arguments are discarded.
     */
    public StringWrapper(String dW, int opts){

    }
}
