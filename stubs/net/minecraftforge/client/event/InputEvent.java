// Stand-in for Forge's input events.
package net.minecraftforge.client.event;

public class InputEvent {

    public static class MouseButton extends InputEvent {

        private final int button;
        private final int action;

        MouseButton(int button, int action) {
            this.button = button;
            this.action = action;
        }

        public int getButton() { return button; }
        /** 1 for a press, 0 for a release. */
        public int getAction() { return action; }

        /** Posted after the game has handled the button. */
        public static class Post extends MouseButton {
            public Post(int button, int action) { super(button, action); }
        }
    }
}
