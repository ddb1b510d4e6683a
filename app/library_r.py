"""Writes R.java for each AAR package from the AAR's R.txt, with the ids that aapt gave the linked app (its R.txt),
as the Android build does: the AARs' classes read their own R at run time.
Usage: library_r.py APP_R_TXT OUT_DIR PACKAGE=AAR_R_TXT ..."""
import collections, os, re, sys

def read(path):
    rows = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows

app = read(sys.argv[1])
out = sys.argv[2]
for arg in sys.argv[3:]:
    package, path = arg.split("=", 1)
    types = collections.defaultdict(list)
    for (kind, name), (jtype, _) in read(path).items():
        value = app.get((kind, name))
        if value is None and kind == "styleable":
            # an android: attribute that API 29 lacks was dropped from the styleable: read its app-namespace twin
            value = app.get((kind, re.sub(r"_android_", "_", name)))
        if value is not None:
            types[kind].append("    public static %s %s = %s;" % (value[0], name, value[1]))
    if not types:
        continue
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind in sorted(types):
            f.write("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(sorted(types[kind]))))
        f.write("}\n")
