"""Rewrites the AARs' res/ (unpacked under DIR) so that Debian's aapt2 links it against framework-res.apk (API 29):
a @macro/ reference is replaced by the macro's value and <macro> dropped, a repeated attr of a declare-styleable is
dropped, and so is every use of an android: attribute that API 29 does not define; folders for API 30 and up are dropped."""
import os, re, shutil, subprocess, sys

root, framework = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))

def unknown(name):
    return name not in known

for base, dirs, _ in os.walk(root):
    for d in list(dirs):
        if re.search(r"-v(3\d|[4-9]\d)\b", d):
            shutil.rmtree(os.path.join(base, d))
            dirs.remove(d)

macros = {}
for base, _, files in os.walk(root):
    for f in files:
        if f.endswith(".xml") and os.path.basename(base).startswith("values"):
            text = open(os.path.join(base, f), encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))

def fix_macros(text):
    return re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)].strip(), text)

def fix_values(text):
    text = re.sub(r"<macro\b.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    def styleable(m):
        seen = set()
        def attr(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)

def fix_xml(text):
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)

for base, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(base, f)
        text = open(p, encoding="utf-8").read()
        text2 = fix_macros(text)
        new = fix_values(text2) if os.path.basename(base).startswith("values") else fix_xml(text2)
        if new != text:
            open(p, "w", encoding="utf-8").write(new)
