/*
 * Wraps the configured texts in three levels: IntimacyBean holds a ProtocolBean, which holds two
 * ValueBean entries of one string each. Reading a text means calling getProtocol, then the entry
 * getter, then getValue, and any level never set stays null.
 */
package com.ixvera.chebake.bean;

/**
 * App configuration texts (INTIMACY): the game rules and the register agreement, as HTML.
 */
public class IntimacyBean {

    private ProtocolBean protocol;

    public ProtocolBean getProtocol() {
        return protocol;
    }

    public void setProtocol(ProtocolBean protocol) {
        this.protocol = protocol;
    }

    /**
     * The configured texts.
     */
    public static class ProtocolBean {

        /**
         * Both entries share ValueBean, so each text is read through the same getValue call.
         */
        private ValueBean game_info;
        private ValueBean register_protocol;

        public ValueBean getGame_info() {
            return game_info;
        }

        public void setGame_info(ValueBean game_info) {
            this.game_info = game_info;
        }

        public ValueBean getRegister_protocol() {
            return register_protocol;
        }

        public void setRegister_protocol(ValueBean register_protocol) {
            this.register_protocol = register_protocol;
        }
    }

    /**
     * One configured text.
     */
    public static class ValueBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
