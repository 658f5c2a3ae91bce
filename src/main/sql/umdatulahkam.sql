-- Sample data of the bundled database, src/main/assets/umdatulahkam.db. Remake it with
--   rm -f src/main/assets/umdatulahkam.db && sqlite3 src/main/assets/umdatulahkam.db < src/main/sql/umdatulahkam.sql
-- The screens read rows by column position: keep each table's column order.
PRAGMA user_version = 1; -- DatabaseHelper.DB_VERSION

CREATE TABLE index1 (book_number INTEGER PRIMARY KEY, book_title TEXT);
INSERT INTO index1 VALUES
  (1, 'کتاب الطہارۃ'),
  (2, 'کتاب الصلاۃ');

CREATE TABLE index2 (book_number INTEGER, book_title TEXT, chapter_number INTEGER PRIMARY KEY, chapter_title TEXT);
INSERT INTO index2 VALUES
  (1, 'کتاب الطہارۃ', 1, 'باب الوضوء'),
  (1, 'کتاب الطہارۃ', 2, 'باب الغسل'),
  (2, 'کتاب الصلاۃ', 3, 'باب الأذان');

CREATE TABLE hadiths (id INTEGER PRIMARY KEY, book_number INTEGER, book_title TEXT,
  chapter_number INTEGER, chapter_title TEXT, hadith_number INTEGER, arabic TEXT,
  reference TEXT, translation TEXT, vocabulary TEXT, meaning TEXT, rules TEXT, hadith_number_ar TEXT);
INSERT INTO hadiths VALUES
  (1, 1, 'کتاب الطہارۃ', 1, 'باب الوضوء', 1, 'نَصُّ الْحَدِيثِ الْأَوَّلِ فِي الْوُضُوءِ',
   'نمونہ حوالہ ۱', 'وضو کے بارے میں پہلی حدیث کا ترجمہ', 'نص، حديث', 'پہلی حدیث کا مفہوم', 'پہلی حدیث کے مسائل', '١'),
  (2, 1, 'کتاب الطہارۃ', 1, 'باب الوضوء', 2, 'نَصُّ الْحَدِيثِ الثَّانِي فِي الْوُضُوءِ',
   'نمونہ حوالہ ۲', 'وضو کے بارے میں دوسری حدیث کا ترجمہ', 'الثاني', 'دوسری حدیث کا مفہوم', 'دوسری حدیث کے مسائل', '٢'),
  (3, 1, 'کتاب الطہارۃ', 2, 'باب الغسل', 3, 'نَصُّ الْحَدِيثِ الثَّالِثِ فِي الْغُسْلِ',
   'نمونہ حوالہ ۳', 'غسل کے بارے میں تیسری حدیث کا ترجمہ', '', 'تیسری حدیث کا مفہوم', 'تیسری حدیث کے مسائل', '٣'),
  (4, 2, 'کتاب الصلاۃ', 3, 'باب الأذان', 4, 'نَصُّ الْحَدِيثِ الرَّابِعِ فِي الْأَذَانِ',
   'نمونہ حوالہ ۴', 'اذان کے بارے میں چوتھی حدیث کا ترجمہ', '', 'چوتھی حدیث کا مفہوم', 'چوتھی حدیث کے مسائل', '٤');

CREATE TABLE vocabulary (id INTEGER PRIMARY KEY, word TEXT, root TEXT, meaning TEXT, meaning_ur TEXT,
  voc_wo_blank TEXT, hadith_number INTEGER);
INSERT INTO vocabulary VALUES
  (1, 'نَصُّ', 'نص', 'متن', 'عبارت کا متن', 'نص', 1),
  (2, 'الْحَدِيثِ', 'حديث', 'بات', 'کہی ہوئی بات', 'الحديث', 1),
  (3, 'الثَّانِي', 'ثني', NULL, 'دوسرا', 'الثاني', 2);
