// The IM stand-in's own in-memory store (no SDK class): the logged-in user, profiles, conversations, messages and receive options, shared by the V2TIM and TUIKit stand-ins.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImStore {
    /** One message of a one-to-one conversation. */
    public static final class Message {
        public final String sender, text;
        public final long time;

        Message(String sender, String text, long time) {
            this.sender = sender;
            this.text = text;
            this.time = time;
        }
    }

    /** The messages exchanged with one peer, oldest first. */
    public static final class Conversation {
        public final String peer;
        public final List<Message> messages = new ArrayList<>();

        Conversation(String peer) {
            this.peer = peer;
        }

        public long lastTime() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).time;
        }
    }

    private static final ImStore INSTANCE = new ImStore();
    private String self;
    private Context context;
    private final Map<String, String> nicknames = new HashMap<>(), faces = new HashMap<>(), names = new HashMap<>();
    private final Map<String, Map<String, Conversation>> conversationsByUser = new HashMap<>();
    private final Map<String, Integer> receiveOpts = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    private ImStore() {
    }

    public static ImStore get() {
        return INSTANCE;
    }

    public void login(String userId) {
        self = userId;
        changed();
    }

    /** The logged-in user, or null. */
    public String self() {
        return self;
    }

    /** A context for toasts, kept by the IM views when they are created. */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    void setProfile(String userId, String nickname, String faceUrl) {
        nicknames.put(userId, nickname);
        faces.put(userId, faceUrl);
        changed();
    }

    /** The nickname a user set, else the user id. */
    public String nickname(String userId) {
        String n = nicknames.get(userId);
        return n == null || n.isEmpty() ? userId : n;
    }

    /** The name a chat with the peer is shown under, else the peer id. */
    public String chatName(String peer) {
        String n = names.get(peer);
        return n == null || n.isEmpty() ? peer : n;
    }

    public void setChatName(String peer, String name) {
        names.put(peer, name);
    }

    private Map<String, Conversation> mine() {
        Map<String, Conversation> map = conversationsByUser.get(self == null ? "" : self);
        if (map == null) conversationsByUser.put(self == null ? "" : self, map = new LinkedHashMap<>());
        return map;
    }

    /** The messages with the peer (empty when there is no conversation). */
    public List<Message> messages(String peer) {
        Conversation c = mine().get(peer);
        return c == null ? new ArrayList<>() : c.messages;
    }

    /** Adds a message from the logged-in user; false when nobody is logged in. */
    public boolean send(String peer, String text) {
        if (self == null || peer == null) return false;
        Conversation c = mine().get(peer);
        if (c == null) mine().put(peer, c = new Conversation(peer));
        c.messages.add(new Message(self, text, System.currentTimeMillis()));
        changed();
        return true;
    }

    /** The logged-in user's conversations, latest first. */
    public List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>(mine().values());
        list.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        return list;
    }

    public void deleteConversation(String peer) {
        mine().remove(peer);
        changed();
    }

    /** Empties the conversation with the peer and keeps it in the list. */
    public void clearHistory(String peer) {
        Conversation c = mine().get(peer);
        if (c != null) c.messages.clear();
        changed();
    }

    Integer receiveOpt(String peer) {
        return receiveOpts.get(peer);
    }

    void setReceiveOpt(String peer, int opt) {
        receiveOpts.put(peer, opt);
    }

    /** Called after each change, until removed. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Runnable l : new ArrayList<>(listeners)) l.run();
    }
}
