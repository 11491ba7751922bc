package tr.gov.norverix.uekae.esya.api.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** L7: the class loads with its hidden file name blank, reads no file and keeps the flag's default. */
class MA3APIEnvironmentTest {

    @Test
    void keepsTheDefaultFlagWhenNoSettingsFileIsRead() {
        assertTrue(MA3APIEnvironment.SET_MAC_OS_PCSC_PATH);
    }
}
