package tr.gov.norverix.uekae.esya.api.signature;

/**
 * Stand-in for the e-signature library's signing context: the data being signed and the
 * configuration. This stand-in reads no configuration file, so getConfig() gives null.
 */
public class Context {

    private Signable data;

    public Object getConfig() {
        return null;
    }

    public void setData(Signable data) {
        this.data = data;
    }
}
