package app.mask;

import androidx.annotation.NonNull;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Класс, предоставляющий изменяющуюся маску одновременно с тем,
 * чтобы управлять форматированием текста для этой маски.
 */
public class MaskWatcher extends FormatWatcher {

    private MaskImpl mask;

    /**
     * Конструктор класса.
     *
     * @param mask маска, используемая для форматирования текста.
     */
    public MaskWatcher(MaskImpl mask) {
        setMask(mask);
    }

    @NonNull
    @Override
    public Mask createMask() {
        // Each call returns a fresh copy of the current mask, so formatting state never leaks back
        // into the stored template.
        return new MaskImpl(mask);
    }

    /**
     * Установка новой маски.
     *
     * @param mask новая маска для форматирования текста.
     */
    public void setMask(MaskImpl mask) {
        this.mask = mask;
        // The field must be set before refreshMask, which rebuilds the mask through createMask.
        refreshMask();
    }
}
