package dm.logger;

import java.util.logging.Level;

/**
 * A Logger handler.
 */
public class DMLogger {

    public static Level DEFAULT_LOG_LEVEL = Level.INFO;
}
