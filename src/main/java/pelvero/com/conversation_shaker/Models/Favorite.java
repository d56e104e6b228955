package pelvero.com.conversation_shaker.Models;

/**
 * A saved favorite; the favorites themselves live in SQli_Database.
 */
public class Favorite {
}
