package ru.brarofen.esperantaleksiko;

/**
 * Класс со ссылками на ресурсы проекта.
 */
public final class R {

    private R() {}

    /**
     * Ссылки на цвета проекта.
     */
    public static final class color {

        /** Белый цвет. */
        public static int beliy = 0x7f020002;
        /** Бирюзовый цвет. */
        public static int biruza_200 = 0x7f020003;
        /** Тёмно-бирюзовый цвет. */
        public static int biruza_700 = 0x7f020004;
        /** Чёрный цвет. */
        public static int cherniy = 0x7f020007;
        /** Цвет фона иконки. */
        public static int ic_launcher_background = 0x7f020008;
        /** Красный цвет. */
        public static int krasniy = 0x7f020009;
        /** Серый цвет. */
        public static int seriy = 0x7f02000c;
        /** Зелёный цвет. */
        public static int zeleniy_200 = 0x7f02000f;
        /** Ещё выразительнее зелёный цвет. */
        public static int zeleniy_500 = 0x7f020010;
        /** Тёмно-зелёный цвет. */
        public static int zeleniy_700 = 0x7f020011;

        private color() {}
    }

    /**
     * Ссылки на элементы drawable (изображения).
     */
    public static final class drawable {
        /** Фон иконки лаунчера. */
        public static int ic_launcher_background = 0x7f040007;
        /** Передний план иконки лаунчера. */
        public static int ic_launcher_foreground = 0x7f040008;
        /** Изображение звезды. */
        public static int zvezda = 0x7f040016;

        private drawable() {}
    }

    /**
     * Ссылки на иконки (mipmap).
     */
    public static final class mipmap {
        /** Иконка приложения. */
        public static int ic_launcher = 0x7f080000;
        /** Передняя часть адаптивной иконки. */
        public static int ic_launcher_foreground = 0x7f080001;
        /** Круглая иконка. */
        public static int ic_launcher_round = 0x7f080002;

        private mipmap() {}
    }

    /**
     * Ссылки на файлы из папки res - raw.
     */
    public static final class raw {

        public static int direktojdelamondo = 0x7f090000;
        public static int enhavo = 0x7f090001;
        public static int enurbo = 0x7f090002;
        public static int fauno = 0x7f090003;
        public static int flauro = 0x7f090004;
        public static int fundamentajadjektivoj = 0x7f090005;
        public static int fundamentajverboj = 0x7f090006;
        public static int geografio = 0x7f090007;
        public static int koloroj = 0x7f090008;
        public static int lingvistiko = 0x7f090009;
        public static int mebloj = 0x7f09000a;
        public static int monatojdelajaro = 0x7f09000b;
        public static int nombroj = 0x7f09000c;
        public static int partojdelakorpo = 0x7f09000d;
        public static int provianto = 0x7f09000e;
        public static int sezonoj = 0x7f09000f;
        public static int tagojdelasemajno = 0x7f090010;
        public static int tempo = 0x7f090011;

        private raw() {}
    }

    /**
     * Ссылки на ресурсы типа String.
     */
    public static final class string {
        /** Название приложения. */
        public static int nazvaniye_prilozheniya = 0x7f0a0037;
        /** Строка «О программе». */
        public static int o_programme = 0x7f0a0039;
        /** Строка «О программе» с многоточием. */
        public static int o_programme_tochki = 0x7f0a003a;
        /** Описание приложения. */
        public static int opisaniye = 0x7f0a003d;
        /** Строка «Следующее». */
        public static int sleduyuschee = 0x7f0a0042;
        /** Строка «Слова в случайном порядке». */
        public static int slova_v_sluchaynom_poryadke = 0x7f0a0043;
        /** Страница описания. */
        public static int stranitsa_opisaniye = 0x7f0a0046;
        /** Страница проекта. */
        public static int stranitsa_proekta = 0x7f0a0047;
        public static int brarofen = 0x7f0a004b;
        /** Строка «Закрыть». */
        public static int zakryt = 0x7f0a005b;

        private string() {}
    }

    /**
     * Ссылки на стили.
     */
    public static final class style {
        /** Основная тема. */
        public static int Theme_KvinMinutojJeEsperanto = 0x7f0b0008;

        private style() {}
    }

    /**
     * Ссылки на XML-файлы из папки res - xml.
     */
    public static final class xml {
        /** Поведение приложения при резервном копировании. */
        public static int backup_rules = 0x7f0d0000;
        /** Поведение приложения при переносе данных с одного устройства на другое. */
        public static int data_extraction_rules = 0x7f0d0001;

        private xml() {}
    }
}
